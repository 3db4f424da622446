/*
 * Wraps the popup_water_bolus_type layout: a CardView root holding two required text views. The
 * two inflate overloads create the tree and defer to bind, which is also the entry point for a
 * view inflated elsewhere. bind finds each child by id and returns a binding with direct
 * references. A missing child ends the call with a NullPointerException naming its resource.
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

public final class PopupWaterBolusTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind passes the same root view for both this field and rootView, so there is no separate card
   * inside the layout behind it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView waterBottle;

  @NonNull
  public final AppCompatTextView waterPackage;

  private PopupWaterBolusTypeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView waterBottle, @NonNull AppCompatTextView waterPackage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.waterBottle = waterBottle;
    this.waterPackage = waterPackage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaterBolusTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaterBolusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; adding it to parent happens below only on request, so
    // an unattached view can still be placed later by the caller.
    View root = inflater.inflate(R.layout.popup_water_bolus_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaterBolusTypeBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // tv_water_bottle is searched before tv_water_package. With id updated before each search, a
    // break leaves it at whichever of the two was not found first.
    missingId: {
      id = R.id.tv_water_bottle;
      AppCompatTextView waterBottle = ViewBindings.findChildViewById(rootView, id);
      if (waterBottle == null) {
        break missingId;
      }

      id = R.id.tv_water_package;
      AppCompatTextView waterPackage = ViewBindings.findChildViewById(rootView, id);
      if (waterPackage == null) {
        break missingId;
      }

      return new PopupWaterBolusTypeBinding((CardView) rootView, cardView, waterBottle,
          waterPackage);
    }
    // The numeric id is turned into a resource name so the exception identifies which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
