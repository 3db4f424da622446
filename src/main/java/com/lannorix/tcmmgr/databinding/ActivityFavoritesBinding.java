/*
 * Gives typed access to the activity_favorites layout: a LinearLayout root holding a refreshable
 * list and an empty-state view. Inflation always goes through bind. bind resolves three ids in
 * order and either returns a binding with all three set, or throws a NullPointerException naming
 * the first id it could not find.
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

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.iRecyclerView and must be an IRecyclerView; a different class at that id fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ISwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound to R.id.tv_empty, not to an id named after the field.
   */
  @NonNull
  public final EmptyView emptyView;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root itself while the parent still
    // supplies layout params. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Code after this block runs only when a lookup broke out. For example, a layout without
    // swipeRefreshLayout leaves id at R.id.swipeRefreshLayout, and tv_empty is then never
    // searched.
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

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new ActivityFavoritesBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
