/*
 * Binds a layout whose root is itself a MeItemView and looks up no children. bind only casts the
 * root, so itemView and getRoot return the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public final class MeItemFuncBinding implements ViewBinding {
  @NonNull
  private final MeItemView rootView;

  @NonNull
  public final MeItemView itemView;

  private MeItemFuncBinding(@NonNull MeItemView rootView, @NonNull MeItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public MeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_item_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming rootView when given null, and a ClassCastException at the
   * cast when the root is not a MeItemView.
   */
  @NonNull
  public static MeItemFuncBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemView is the root itself, not a child; this layout has no other bound views.
    MeItemView itemView = (MeItemView) rootView;

    return new MeItemFuncBinding((MeItemView) rootView, itemView);
  }
}
