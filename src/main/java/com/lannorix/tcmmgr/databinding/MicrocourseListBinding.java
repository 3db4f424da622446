/*
 * Holds typed references to the views of the microcourse_list layout: a FrameLayout root with an
 * EmptyView, an IRecyclerView and an ISwipeRefreshLayout. Both inflate overloads end in bind,
 * which looks up each child by id and builds the immutable holder. Callers therefore get either a
 * fully populated binding or an exception naming the first missing view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class MicrocourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final ISwipeRefreshLayout swipeRefreshLayout;

  private MicrocourseListBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull IRecyclerView iRecyclerView, @NonNull ISwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.iRecyclerView = iRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrocourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrocourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately below; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.microcourse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrocourseListBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on its first null, leaving id set to the missing view.
    // Lookups run in field order, so if both the recycler and the refresh layout are absent, only
    // the recycler's name is reported.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iRecyclerView;
      IRecyclerView iRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ISwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // it; a root that is not a FrameLayout throws ClassCastException.
      return new MicrocourseListBinding((FrameLayout) rootView, emptyView, iRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
