/*
 * Wraps the view_search layout, whose only bound view is its LinearLayout root. Unlike bindings
 * that search for children, bind here does no id lookups and so cannot fail with a missing-view
 * error; it only checks for null and casts.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout searchLayout;

  private ViewSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check throws a
    // NullPointerException with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout raises ClassCastException here.
    LinearLayout searchLayout = (LinearLayout) rootView;

    return new ViewSearchBinding((LinearLayout) rootView, searchLayout);
  }
}
