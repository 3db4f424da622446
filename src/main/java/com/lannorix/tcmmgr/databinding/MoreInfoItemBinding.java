/*
 * Wraps the more_info_item layout, whose root is itself a NoScrollGridView, exposed both through
 * getRoot and as gridView. bind performs no child lookups; it rejects null and casts, so a root of
 * any other type throws ClassCastException.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class MoreInfoItemBinding implements ViewBinding {
  @NonNull
  private final NoScrollGridView rootView;

  @NonNull
  public final NoScrollGridView gridView;

  private MoreInfoItemBinding(@NonNull NoScrollGridView rootView,
      @NonNull NoScrollGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public NoScrollGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching, when requested, is done explicitly below.
    View root = inflater.inflate(R.layout.more_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoItemBinding bind(@NonNull View rootView) {
    // The guard stays although the parameter is @NonNull, because casting null would succeed
    // silently and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoScrollGridView gridView = (NoScrollGridView) rootView;

    return new MoreInfoItemBinding((NoScrollGridView) rootView, gridView);
  }
}
