/*
 * Exposes the take_picture_his layout: a LinearLayout root holding an EmptyView, an
 * ISwipeRefreshLayout and an IRecyclerView. inflate produces the root detached and optionally
 * attaches it to parent. bind then finds the three children by ID in a fixed order and builds the
 * binding, or throws with the name of the first missing ID.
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

public final class TakePictureHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ISwipeRefreshLayout refreshLayout;

  private TakePictureHisBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull IRecyclerView recyclerView, @NonNull ISwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.take_picture_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureHisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Order is empty_view, iRecyclerView, swipeRefreshLayout. If only the refresh layout is
    // missing, two lookups succeed and id holds swipeRefreshLayout at the break.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The field is named recyclerView but the layout ID is iRecyclerView. A failed lookup here
      // reports iRecyclerView, not the field name.
      id = R.id.iRecyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ISwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout for the
      // cast.
      return new TakePictureHisBinding((LinearLayout) rootView, emptyView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
