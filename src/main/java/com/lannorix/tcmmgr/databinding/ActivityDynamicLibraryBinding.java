/*
 * Binds the activity_dynamic_library layout to an empty-state TextView and an XRecyclerView.
 * inflate creates the tree and bind resolves both views in order. The empty text is checked first,
 * so when both are absent only tv_empty_view is reported. The result holds final references tied
 * to one inflated tree.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class ActivityDynamicLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is tv_empty_view.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Filled from the view whose id is xlv_view.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityDynamicLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params because attachToRoot is false. addView attaches the
    // view below when requested.
    View root = inflater.inflate(R.layout.activity_dynamic_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that returned
    // null.
    missingId: {
      id = R.id.tv_empty_view;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.xlv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root of the layout is a LinearLayout.
      return new ActivityDynamicLibraryBinding((LinearLayout) rootView, emptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
