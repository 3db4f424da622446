/*
 * Holds the button, checkbox, edit text, ListViewForScrollView and ScrollView found in the
 * order_cancel_reason layout under its LinearLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves the five children by id one after another. The
 * first child that is absent ends the lookup with a NullPointerException naming its id; otherwise
 * bind builds the holder.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public final class OrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbDeleteOrder;

  @NonNull
  public final AppCompatEditText etOtherReason;

  @NonNull
  public final ListViewForScrollView listReasons;

  @NonNull
  public final ScrollView scrollView;

  private OrderCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull AppCompatCheckBox cbDeleteOrder, @NonNull AppCompatEditText etOtherReason,
      @NonNull ListViewForScrollView listReasons, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbDeleteOrder = cbDeleteOrder;
    this.etOtherReason = etOtherReason;
    this.listReasons = listReasons;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // findChildViewById searches below rootView and never matches rootView itself, so an id set
    // only on the root would be reported as missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_delete_order;
      AppCompatCheckBox cbDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteOrder == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      AppCompatEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.list_reasons;
      // Assigning to ListViewForScrollView casts the found view, so a list_reasons view of another
      // class fails with ClassCastException rather than with the missing-id message.
      ListViewForScrollView listReasons = ViewBindings.findChildViewById(rootView, id);
      if (listReasons == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new OrderCancelReasonBinding((LinearLayout) rootView, btnConfirm, cbDeleteOrder,
          etOtherReason, listReasons, scrollView);
    }
    // Only the first missing id reaches this line, because every check breaks out of the block as
    // soon as it fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
