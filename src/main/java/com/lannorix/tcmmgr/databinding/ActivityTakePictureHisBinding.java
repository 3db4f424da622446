/*
 * Binds the activity_take_picture_his layout. inflate builds the tree and passes the root to bind,
 * which resolves six child views by id in turn: a divider, an IRecyclerView, an
 * ISwipeRefreshLayout, a Toolbar, a FrameLayout and an EmptyView. It wraps them with the
 * LinearLayout root, or throws a NullPointerException naming the first id not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityTakePictureHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ISwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound from the id tv_empty; field name and id differ.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * An androidx.appcompat Toolbar; the view at the toolbar id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  private ActivityTakePictureHisBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull IRecyclerView recyclerView,
      @NonNull ISwipeRefreshLayout swipeRefreshLayout, @NonNull EmptyView emptyView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent, not this
    // layout's root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_take_picture_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureHisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups follow id-name order, not field order; the first id that fails ends the block and is
    // the only one reported.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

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

      // toolbar and toolbarLayout are looked up independently under the root, so bind checks only
      // that both exist, not that one contains the other.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityTakePictureHisBinding((LinearLayout) rootView, bottomDivider, recyclerView,
          swipeRefreshLayout, emptyView, toolbar, toolbarLayout);
    }
    // getResourceName turns the saved id into package:id/name form, so a missing tv_empty is named
    // as such in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
