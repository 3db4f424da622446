/*
 * Holds the views of the activity_order_search layout together in one object. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * must be a LinearLayout, since both bind and getRoot treat it as one.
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
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final IRecyclerView searchList;

  @NonNull
  public final ISwipeRefreshLayout searchRefreshLayout;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull IRecyclerView searchList,
      @NonNull ISwipeRefreshLayout searchRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.searchList = searchList;
    this.searchRefreshLayout = searchRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, so root is always the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, if any.
    int id;
    // The checks run in field order, so when several ids are absent, the earliest one is reported.
    // For example, with both rv_search_list and sl_search_list missing, id still holds
    // rv_search_list when the block is left.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      IRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.sl_search_list;
      ISwipeRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, emptyLayout, searchList,
          searchRefreshLayout);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
