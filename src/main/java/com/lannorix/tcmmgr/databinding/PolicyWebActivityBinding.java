/*
 * Binds the policy web activity layout, a LinearLayout root with one WebView, to a typed field.
 * inflate loads the layout and calls bind. bind requires exactly that web_view child, so web_view
 * is the only id the thrown error can name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PolicyWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private PolicyWebActivityBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; an activity would pass getRoot() to its content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.policy_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyWebActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after the WebView
      // was found.
      return new PolicyWebActivityBinding((LinearLayout) rootView, webView);
    }
    // With a single lookup, id here can only be R.id.web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
