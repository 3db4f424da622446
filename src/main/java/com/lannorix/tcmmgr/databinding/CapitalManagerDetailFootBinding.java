/*
 * Gives typed access to the children of the capital_manager_detail_foot layout, so callers use
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, which looks
 * up each required child by id and either builds the holder or throws naming the first id it could
 * not find. The root has to be a LinearLayout. Every field is set once by the private constructor,
 * so a holder exists only with all eight children present.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CapitalManagerDetailFootBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every child field below was found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView amountShow;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView orderTime;

  @NonNull
  public final AppCompatTextView orderTimeShow;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Private, so instances come only from bind, after every argument has already been checked for
   * null.
   */
  private CapitalManagerDetailFootBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView amountShow,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView orderTime, @NonNull AppCompatTextView orderTimeShow,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountShow = amountShow;
    this.image = image;
    this.ivArrow = ivArrow;
    this.orderTime = orderTime;
    this.orderTimeShow = orderTimeShow;
    this.rlAmount = rlAmount;
    this.rlBottom = rlBottom;
  }

  /**
   * Returns the same view that was handed to bind, so adding it to a hierarchy shows the children
   * these fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached; the caller
   * has to add getRoot() somewhere itself.
   */
  @NonNull
  public static CapitalManagerDetailFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static CapitalManagerDetailFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.capital_manager_detail_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root is
    // already in parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a reused list row; rootView must be a
   * LinearLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static CapitalManagerDetailFootBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if amount and amount_show are found but image is not, the block exits with id equal
    // to R.id.image, and that id is what the message reports.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_show;
      AppCompatTextView amountShow = ViewBindings.findChildViewById(rootView, id);
      if (amountShow == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.order_time;
      AppCompatTextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.order_time_show;
      AppCompatTextView orderTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeShow == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new CapitalManagerDetailFootBinding((LinearLayout) rootView, amount, amountShow,
          image, ivArrow, orderTime, orderTimeShow, rlAmount, rlBottom);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the absent child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
