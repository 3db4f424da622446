/*
 * Gives typed access to the popup_choose_drug_type layout, whose CardView root holds two required
 * text views. Either inflate overload creates the tree and hands it to bind. bind resolves the
 * children by id and builds the binding through the private constructor. When a child is absent,
 * bind throws a NullPointerException naming the id instead of returning a binding.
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

public final class PopupChooseDrugTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This holds the root itself, not a nested card: bind passes the same cast view as both rootView
   * and cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView noCookDrug;

  @NonNull
  public final AppCompatTextView normalDrug;

  private PopupChooseDrugTypeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView noCookDrug, @NonNull AppCompatTextView normalDrug) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.noCookDrug = noCookDrug;
    this.normalDrug = normalDrug;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseDrugTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseDrugTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_choose_drug_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseDrugTypeBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // Lookups run in field order. If tv_no_cook_drug exists but tv_normal_drug does not, id is
    // left at R.id.tv_normal_drug and the exception message names that resource.
    missingId: {
      id = R.id.tv_no_cook_drug;
      AppCompatTextView noCookDrug = ViewBindings.findChildViewById(rootView, id);
      if (noCookDrug == null) {
        break missingId;
      }

      id = R.id.tv_normal_drug;
      AppCompatTextView normalDrug = ViewBindings.findChildViewById(rootView, id);
      if (normalDrug == null) {
        break missingId;
      }

      return new PopupChooseDrugTypeBinding((CardView) rootView, cardView, noCookDrug, normalDrug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
