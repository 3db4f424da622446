/*
 * Binds the custom_bottom_progressbar layout: a RelativeLayout root, reachable only through
 * getRoot, holding one ProgressBar exposed as bottomProgressBar. inflate creates the view and
 * hands it to bind, which finds the bar by id and fails with a NullPointerException naming the id
 * if it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CustomBottomProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressBar;

  private CustomBottomProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bottomProgressBar) {
    this.rootView = rootView;
    this.bottomProgressBar = bottomProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.custom_bottom_progressbar, parent, false);
    // A null parent with attachToParent true fails here, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_progress_bar;
      // The lookup runs before the root cast, so a missing bar is reported even if the root type
      // is also wrong.
      ProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomBottomProgressbarBinding((RelativeLayout) rootView, bottomProgressBar);
    }
    // Only reached when bottom_progress_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
