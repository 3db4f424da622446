/*
 * Binds the activity_dynamic layout, a LinearLayout root, to an EmptyView, three TextViews and an
 * XRecyclerView. inflate passes the layout root to bind, which checks five ids in order. It builds
 * the binding only when all five are present and otherwise throws with the name of the first
 * missing id.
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

public final class ActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is bound from the id ll_empty_view, not the empty_view id used by the other layouts here,
   * so the field name does not match its id.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView tvLibrary;

  @NonNull
  public final TextView tvPasteLink;

  @NonNull
  public final TextView tvPublishDynamic;

  @NonNull
  public final XRecyclerView xrvView;

  private ActivityDynamicBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView tvLibrary, @NonNull TextView tvPasteLink,
      @NonNull TextView tvPublishDynamic, @NonNull XRecyclerView xrvView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvLibrary = tvLibrary;
    this.tvPasteLink = tvPasteLink;
    this.tvPublishDynamic = tvPublishDynamic;
    this.xrvView = xrvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind gets the layout root. With attachToParent
    // true, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvLibrary == null) {
        break missingId;
      }

      id = R.id.tv_paste_link;
      TextView tvPasteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteLink == null) {
        break missingId;
      }

      id = R.id.tv_publish_dynamic;
      TextView tvPublishDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDynamic == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView xrvView = ViewBindings.findChildViewById(rootView, id);
      if (xrvView == null) {
        break missingId;
      }

      // This line is reached only when all five views exist; the cast assumes a LinearLayout root.
      return new ActivityDynamicBinding((LinearLayout) rootView, emptyView, tvLibrary, tvPasteLink,
          tvPublishDynamic, xrvView);
    }
    // id is the first failed lookup in the order ll_empty_view, tv_library, tv_paste_link,
    // tv_publish_dynamic, xrv_view. For example, if only tv_paste_link is absent, the message
    // names it and xrv_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
