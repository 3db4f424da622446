/*
 * Wraps the view_empty_consilia_hint layout, whose root is itself an EmptyView, so binding needs
 * no child lookups and both fields point at that one view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ViewEmptyConsiliaHintBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  @NonNull
  public final EmptyView emptyView;

  private ViewEmptyConsiliaHintBinding(@NonNull EmptyView rootView,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyConsiliaHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyConsiliaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_empty_consilia_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyConsiliaHintBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null from a caller that ignores it throws
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    EmptyView emptyView = (EmptyView) rootView;

    return new ViewEmptyConsiliaHintBinding((EmptyView) rootView, emptyView);
  }
}
