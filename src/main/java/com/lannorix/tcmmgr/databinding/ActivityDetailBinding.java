/*
 * Inflates or wraps a layout with a LinearLayout root and one required child, a ProgressBarWebView
 * found by id me_info_content. bind checks for that child before building the binding through the
 * private constructor.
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

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarWebView infoContentWebView;

  private ActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView infoContentWebView) {
    this.rootView = rootView;
    this.infoContentWebView = infoContentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // caller's flag is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup. If it fails, the exception message reads "Missing required view
      // with ID: com.lannorix.tcmmgr:id/me_info_content".
      id = R.id.me_info_content;
      ProgressBarWebView infoContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoContentWebView == null) {
        break missingId;
      }

      // This LinearLayout cast throws ClassCastException if the layout's root has another type,
      // even though the child was found.
      return new ActivityDetailBinding((LinearLayout) rootView, infoContentWebView);
    }
    // The numeric id is turned back into its name only on failure, so the success path does no
    // resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
