/*
 * Binds the pay record layout's EmptyView, its XRecyclerView and its LinearLayout root. The root
 * is exposed both through getRoot and as containerLayout. bind checks empty_view and then
 * xrv_view, and it throws a NullPointerException naming the first one not found. The root is taken
 * from the argument itself, with no lookup.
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

public final class ActivityConsultPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * The same object as rootView, so getRoot() and containerLayout are interchangeable. It needs no
   * id lookup because it is the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final XRecyclerView xrvView;

  private ActivityConsultPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout containerLayout,
      @NonNull XRecyclerView xrvView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.containerLayout = containerLayout;
    this.xrvView = xrvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consult_pay_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultPayRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root itself is also exposed as a field.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.xrv_view;
      XRecyclerView xrvView = ViewBindings.findChildViewById(rootView, id);
      if (xrvView == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as containerLayout.
      return new ActivityConsultPayRecordBinding((LinearLayout) rootView, emptyView,
          containerLayout, xrvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
