/*
 * Binds the popup_common_prescription layout, a CardView root with two required text views.
 * inflate creates the views and delegates to bind, so both paths validate the same way. bind
 * checks each child in turn and returns an object with direct references to them. A missing child
 * aborts the whole bind with a NullPointerException that names it.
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

public final class PopupCommonPrescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This aliases the root, because bind passes the one cast CardView for both arguments. Changing
   * one changes the view returned by getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView prescription;

  private PopupCommonPrescriptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView prescription) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.delete = delete;
    this.prescription = prescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here; the view joins the parent only through
    // the addView call when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_common_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonPrescriptionBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // The labelled block acts as a single exit for failures: each null result breaks out with id
    // naming the missing child, and only full success returns from inside.
    missingId: {
      id = R.id.tv_delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      AppCompatTextView prescription = ViewBindings.findChildViewById(rootView, id);
      if (prescription == null) {
        break missingId;
      }

      return new PopupCommonPrescriptionBinding((CardView) rootView, cardView, delete, prescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
