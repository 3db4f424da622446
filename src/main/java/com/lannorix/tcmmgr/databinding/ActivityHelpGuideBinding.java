/*
 * Wraps the inflated help-guide layout, a LinearLayout root holding one ProgressBarWebView, so
 * callers reach that view through a typed field instead of a lookup. Both inflate overloads end in
 * bind, which finds the child by id and either builds the binding or throws an exception naming
 * the missing id.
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

public final class ActivityHelpGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarWebView progressBarWebView;

  private ActivityHelpGuideBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that a non-null parent only supplies layout params;
    // attaching is done separately below so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_help_guide, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // id holds the last id looked up, so after a break it names the view that was not found.
    missingId: {
      id = R.id.progressBarWebView;
      ProgressBarWebView progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityHelpGuideBinding((LinearLayout) rootView, progressBarWebView);
    }
    // getResourceName gives the full package:type/entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
