/*
 * Binds the activity_dynamic_publish_detail layout. It includes a nested binding for the toolbar,
 * plus a comment TextView and an XRecyclerView. bind first finds the included toolbar view and
 * builds its own binding from it, then looks up the two remaining views. The first view it cannot
 * find stops the process with its id in the exception. The root is a RelativeLayout, exposed
 * through getRoot.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class ActivityDynamicPublishDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a separate binding object rather than a plain view, built from the view whose id is
   * icd_toolbar.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding toolbar;

  /**
   * Filled from the view whose id is tv_comment_edit. It is typed as TextView, not EditText.
   */
  @NonNull
  public final TextView commentEditText;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityDynamicPublishDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWidgetToolbarBackBinding toolbar, @NonNull TextView commentEditText,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.commentEditText = commentEditText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params. addView performs the
    // attach when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.icd_toolbar;
      // Fetched as a plain View because it is handed on to the toolbar binding, not stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run. If icd_toolbar is present but
      // tv_comment_edit is absent, this still runs and the break then reports tv_comment_edit.
      IncludeWidgetToolbarBackBinding binding_toolbar = IncludeWidgetToolbarBackBinding.bind(toolbar);

      id = R.id.tv_comment_edit;
      TextView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.xlv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast.
      return new ActivityDynamicPublishDetailBinding((RelativeLayout) rootView, binding_toolbar,
          commentEditText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
