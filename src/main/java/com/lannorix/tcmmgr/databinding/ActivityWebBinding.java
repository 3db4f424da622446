/*
 * Binds the activity_web layout, exposing its single ProgressBarWebView under a LinearLayout root.
 * Because there is only one required view, bind checks it directly instead of using a labeled
 * block. It throws a NullPointerException naming R.id.webView if that view is absent.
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

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarWebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and addView below attaches only on
    // request; parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The declared type ProgressBarWebView sets the cast applied to the found view, so a view of
    // another class under this id throws ClassCastException instead.
    ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.webView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the lookup succeeded; the root must be a LinearLayout or the cast throws.
    return new ActivityWebBinding((LinearLayout) rootView, webView);
  }
}
