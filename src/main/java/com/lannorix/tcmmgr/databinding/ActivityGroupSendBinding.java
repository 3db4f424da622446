/*
 * Binds the activity_group_send layout, a LinearLayout root holding an EmptyView, a TextView and
 * an XRecyclerView, each found by ID. The inflate overloads create the view tree and optionally
 * attach it, and bind resolves the three children in a fixed order, constructing the binding only
 * when all are present.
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
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityGroupSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView createText;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityGroupSendBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView createText, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.createText = createText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.activity_group_send, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The checks run in alphabetical order of ID name: ev_view, tv_create, xrv_view. A wrong
      // view class at any of these IDs throws ClassCastException at the assignment instead of
      // reaching the missing-view path.
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast follows the three child checks, so it is reached only with all
      // children found.
      return new ActivityGroupSendBinding((LinearLayout) rootView, emptyView, createText,
          recyclerView);
    }
    // id still holds the last ID tried. If tv_create is missing, the exception reads "Missing
    // required view with ID: com.lannorix.tcmmgr:id/tv_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
