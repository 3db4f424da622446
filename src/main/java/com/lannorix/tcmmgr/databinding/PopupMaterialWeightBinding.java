/*
 * Wraps the popup_material_weight layout: a CardView root with four required text views. Both
 * inflate overloads create the tree and delegate to bind. bind checks the children one after
 * another and returns an object exposing each as a field. The first child not found stops the bind
 * with a NullPointerException naming its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PopupMaterialWeightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind sets this to the root view itself, so it refers to the same CardView that getRoot()
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView weight1000;

  @NonNull
  public final AppCompatTextView weight1500;

  @NonNull
  public final AppCompatTextView weight500;

  @NonNull
  public final AppCompatTextView weightDiy;

  private PopupMaterialWeightBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView weight1000, @NonNull AppCompatTextView weight1500,
      @NonNull AppCompatTextView weight500, @NonNull AppCompatTextView weightDiy) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.weight1000 = weight1000;
    this.weight1500 = weight1500;
    this.weight500 = weight500;
    this.weightDiy = weightDiy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMaterialWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMaterialWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_material_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMaterialWeightBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // The children are searched in the order tv_1000, tv_1500, tv_500, tv_diy. For example, if
    // only tv_500 is absent, the first two lookups succeed, id becomes R.id.tv_500, the break
    // skips tv_diy, and the message names tv_500.
    missingId: {
      id = R.id.tv_1000;
      AppCompatTextView weight1000 = ViewBindings.findChildViewById(rootView, id);
      if (weight1000 == null) {
        break missingId;
      }

      id = R.id.tv_1500;
      AppCompatTextView weight1500 = ViewBindings.findChildViewById(rootView, id);
      if (weight1500 == null) {
        break missingId;
      }

      id = R.id.tv_500;
      AppCompatTextView weight500 = ViewBindings.findChildViewById(rootView, id);
      if (weight500 == null) {
        break missingId;
      }

      id = R.id.tv_diy;
      AppCompatTextView weightDiy = ViewBindings.findChildViewById(rootView, id);
      if (weightDiy == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two text views here would bind a field to the wrong view without any error, since
      // all four share one type.
      return new PopupMaterialWeightBinding((CardView) rootView, cardView, weight1000, weight1500,
          weight500, weightDiy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
