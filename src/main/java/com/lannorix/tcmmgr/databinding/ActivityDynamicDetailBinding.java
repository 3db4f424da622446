/*
 * Binds the activity_dynamic_detail layout, whose only required child is a ProgressBarWebView.
 * inflate builds the tree and passes it to bind. bind looks up that one view and wraps it with the
 * root, or throws a NullPointerException that names the missing id.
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
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose id is progressBarWebView.
   */
  @NonNull
  public final ProgressBarWebView progressBarWebView;

  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView progressBarWebView) {
    this.rootView = rootView;
    this.progressBarWebView = progressBarWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens afterwards through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // With a single lookup, the only id a break can leave behind is R.id.progressBarWebView.
    missingId: {
      id = R.id.progressBarWebView;
      ProgressBarWebView progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView, progressBarWebView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
