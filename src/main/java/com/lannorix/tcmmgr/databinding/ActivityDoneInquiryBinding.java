/*
 * Binds the activity_done_inquiry layout, a LinearLayout root, to an EmptyView and an
 * XRecyclerView. inflate delegates to bind, which requires both views and, if either is absent,
 * throws an exception naming the first missing id.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityDoneInquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * The layout must declare an XRecyclerView or a subclass under rv_done_inquiry, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final XRecyclerView rvDoneInquiry;

  private ActivityDoneInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull XRecyclerView rvDoneInquiry) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvDoneInquiry = rvDoneInquiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoneInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoneInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind is given the layout root rather than the parent. A
    // parent is only needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_done_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoneInquiryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_done_inquiry;
      XRecyclerView rvDoneInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvDoneInquiry == null) {
        break missingId;
      }

      // The binding is built only after both lookups return non-null, with the root cast to
      // LinearLayout.
      return new ActivityDoneInquiryBinding((LinearLayout) rootView, emptyView, rvDoneInquiry);
    }
    // When empty_view is absent, the message names it even if rv_done_inquiry is missing too,
    // since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
