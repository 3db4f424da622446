/*
 * Wraps the popup_choose_bolus_type layout, a CardView root holding two required text views.
 * inflate builds the tree and always ends in bind. bind casts the root, looks up each child by id
 * and returns an object exposing them. When a child is missing, bind throws a NullPointerException
 * naming the first absent id.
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

public final class PopupChooseBolusTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so cardView
   * and getRoot() can be used interchangeably.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView mel;

  @NonNull
  public final AppCompatTextView water;

  private PopupChooseBolusTypeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView mel, @NonNull AppCompatTextView water) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mel = mel;
    this.water = water;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseBolusTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseBolusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_choose_bolus_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseBolusTypeBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of another type throws ClassCastException
    // before anything is searched.
    CardView cardView = (CardView) rootView;

    // On a missing required child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.tv_mel;
      AppCompatTextView mel = ViewBindings.findChildViewById(rootView, id);
      if (mel == null) {
        break missingId;
      }

      id = R.id.tv_water;
      AppCompatTextView water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }

      return new PopupChooseBolusTypeBinding((CardView) rootView, cardView, mel, water);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
