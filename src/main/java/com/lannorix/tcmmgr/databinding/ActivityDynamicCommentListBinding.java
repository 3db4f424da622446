/*
 * Binds the views of the activity_dynamic_comment_list layout to typed fields. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves the recycler, the
 * swipe-refresh layout and the empty view in that order, and stops at the first one it cannot
 * find. Every field is final and set once, so a new view tree needs a new binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityDynamicCommentListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is iRecyclerView.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ISwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from the view whose id is tv_empty.
   */
  @NonNull
  public final EmptyView emptyView;

  private ActivityDynamicCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull IRecyclerView recyclerView, @NonNull ISwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The addView below attaches the view when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCommentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with that id still
    // set. For example, if only tv_empty is absent, id holds R.id.tv_empty and the message names
    // it.
    missingId: {
      id = R.id.iRecyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ISwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDynamicCommentListBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
