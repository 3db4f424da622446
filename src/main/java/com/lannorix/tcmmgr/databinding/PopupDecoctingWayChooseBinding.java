/*
 * Wraps the popup_decocting_way_choose layout, whose CardView root holds two required text views.
 * The inflate overloads build the tree, and bind turns it into a binding by finding each child by
 * id. bind returns a binding only when every child exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one.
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

public final class PopupDecoctingWayChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView handwork;

  @NonNull
  public final AppCompatTextView machine;

  /**
   * The constructor is private, so every instance comes from bind and every field is therefore
   * non-null.
   */
  private PopupDecoctingWayChooseBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView handwork, @NonNull AppCompatTextView machine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.handwork = handwork;
    this.machine = machine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDecoctingWayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDecoctingWayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_decocting_way_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDecoctingWayChooseBinding bind(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    // tv_handwork is checked before tv_machine. If both are missing, the message names only
    // tv_handwork, because the first break skips the remaining lookups.
    missingId: {
      id = R.id.tv_handwork;
      AppCompatTextView handwork = ViewBindings.findChildViewById(rootView, id);
      if (handwork == null) {
        break missingId;
      }

      id = R.id.tv_machine;
      AppCompatTextView machine = ViewBindings.findChildViewById(rootView, id);
      if (machine == null) {
        break missingId;
      }

      // The root is cast again here, but the cast at the top of bind has already ensured it is a
      // CardView, so this cast cannot fail.
      return new PopupDecoctingWayChooseBinding((CardView) rootView, cardView, handwork, machine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
