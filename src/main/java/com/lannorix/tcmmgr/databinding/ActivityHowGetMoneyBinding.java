/*
 * Binds the how-get-money layout, a LinearLayout root with one ProgressBarWebView named webview,
 * so callers get the web view without a findViewById call. inflate builds the tree unattached,
 * adds it to the parent if asked, and calls bind, which either returns the binding or throws an
 * exception naming the missing id.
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

public final class ActivityHowGetMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id webview.
   */
  @NonNull
  public final ProgressBarWebView webview;

  private ActivityHowGetMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowGetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowGetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives this layout's root and not the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_how_get_money, parent, false);
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowGetMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // A missing webview breaks here with id set to R.id.webview for the message below.
    missingId: {
      id = R.id.webview;
      ProgressBarWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityHowGetMoneyBinding((LinearLayout) rootView, webview);
    }
    // getResourceName turns the id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
