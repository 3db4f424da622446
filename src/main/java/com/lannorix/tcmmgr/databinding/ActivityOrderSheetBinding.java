/*
 * Collects the six required views of the activity_order_sheet layout, which sit under a
 * LinearLayout root, into one binding. inflate creates the tree and hands the root to bind. bind
 * searches the root's descendants for each id in turn and builds the binding only if all six are
 * present. Otherwise bind throws a NullPointerException carrying the name of the first absent id.
 * getRoot gives callers the root to set as content or add elsewhere.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityOrderSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ISwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind calls it once every lookup has succeeded, so no field is ever null.
   */
  private ActivityOrderSheetBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull IRecyclerView recyclerView, @NonNull ImageView closeIcon,
      @NonNull ISwipeRefreshLayout refreshLayout, @NonNull TextView clearText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.closeIcon = closeIcon;
    this.refreshLayout = refreshLayout;
    this.clearText = clearText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the inflated root
    // itself comes back.
    View root = inflater.inflate(R.layout.activity_order_sheet, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // The first failing lookup breaks out with id still set to that view's id. If iv_close and
    // tv_clear are both missing, the break happens at the third check, so iv_close is the one
    // reported.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iRecyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The result type comes from the variable it is assigned to. A view with this id but of
      // another class fails with ClassCastException rather than returning null.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ISwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_order_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityOrderSheetBinding((LinearLayout) rootView, emptyView, recyclerView,
          closeIcon, refreshLayout, clearText, titleText);
    }
    // Only the break path reaches here, so id is always the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
