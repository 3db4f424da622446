/*
 * Binds R.layout.activity_patient_group_list, a LinearLayout root holding an EmptyView and an
 * XRecyclerView. bind looks up two ids by search. The third field, container, is the root itself,
 * so getRoot() and container return the same object. A missing id throws NullPointerException
 * naming it.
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

public final class ActivityPatientGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final XRecyclerView xrvView;

  private ActivityPatientGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout container,
      @NonNull XRecyclerView xrvView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.container = container;
    this.xrvView = xrvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that parent only lends LayoutParams; a true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_patient_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientGroupListBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      // container needs no lookup, but its cast runs before this search, so a root that is not a
      // LinearLayout throws ClassCastException before xrv_view is looked for.
      id = R.id.xrv_view;
      XRecyclerView xrvView = ViewBindings.findChildViewById(rootView, id);
      if (xrvView == null) {
        break missingId;
      }

      return new ActivityPatientGroupListBinding((LinearLayout) rootView, emptyView, container,
          xrvView);
    }
    // Only empty_view or xrv_view can be named here, since container is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
