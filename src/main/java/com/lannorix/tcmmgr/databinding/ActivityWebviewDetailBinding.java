/*
 * Binds the activity_webview_detail layout, exposing one ProgressBarWebView under a LinearLayout
 * root. bind resolves it from the id mWebView and throws a NullPointerException naming that id if
 * it is not in the tree.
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

public final class ActivityWebviewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the field is named webView, bind fills it from R.id.mWebView, not from R.id.webView
   * as the activity_web binding does.
   */
  @NonNull
  public final ProgressBarWebView webView;

  private ActivityWebviewDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_webview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewDetailBinding bind(@NonNull View rootView) {
    ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, R.id.mWebView);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mWebView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the lookup succeeded; the root must be a LinearLayout or this cast throws
    // ClassCastException.
    return new ActivityWebviewDetailBinding((LinearLayout) rootView, webView);
  }
}
