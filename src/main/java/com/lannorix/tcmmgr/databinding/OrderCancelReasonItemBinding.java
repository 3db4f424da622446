/*
 * Binds the order_cancel_reason_item layout, whose RelativeLayout root holds a checkbox and a
 * reason text. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the two children by id, throwing NullPointerException for the first one absent. bind reuses the
 * root itself as rlItemBackground.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class OrderCancelReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbItemCheckBox;

  @NonNull
  public final RelativeLayout rlItemBackground;

  @NonNull
  public final AppCompatTextView tvItemReason;

  private OrderCancelReasonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbItemCheckBox, @NonNull RelativeLayout rlItemBackground,
      @NonNull AppCompatTextView tvItemReason) {
    this.rootView = rootView;
    this.cbItemCheckBox = cbItemCheckBox;
    this.rlItemBackground = rlItemBackground;
    this.tvItemReason = tvItemReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_cancel_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // Order is cb_item_check_box, then tv_item_reason; if both are absent, the exception names
    // cb_item_check_box.
    missingId: {
      id = R.id.cb_item_check_box;
      AppCompatCheckBox cbItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbItemCheckBox == null) {
        break missingId;
      }

      // rlItemBackground is the root cast, not a looked-up child, so it is the same object
      // getRoot() returns; a non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout rlItemBackground = (RelativeLayout) rootView;

      id = R.id.tv_item_reason;
      AppCompatTextView tvItemReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReason == null) {
        break missingId;
      }

      return new OrderCancelReasonItemBinding((RelativeLayout) rootView, cbItemCheckBox,
          rlItemBackground, tvItemReason);
    }
    // getResourceName converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
