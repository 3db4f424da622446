/*
 * Binds the dynamic_public_item layout, whose root is itself the only bound view, a
 * SwitchItemView. bind does no child lookup: it casts the root and stores it twice, once as the
 * root and once as switchItem.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;

public final class DynamicPublicItemBinding implements ViewBinding {
  @NonNull
  private final SwitchItemView rootView;

  @NonNull
  public final SwitchItemView switchItem;

  private DynamicPublicItemBinding(@NonNull SwitchItemView rootView,
      @NonNull SwitchItemView switchItem) {
    this.rootView = rootView;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public SwitchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicPublicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicPublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_public_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicPublicItemBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but callers without nullness checking can still pass
    // null. This check turns that into a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // switchItem and the root are the same object; a root of another type throws
    // ClassCastException here.
    SwitchItemView switchItem = (SwitchItemView) rootView;

    return new DynamicPublicItemBinding((SwitchItemView) rootView, switchItem);
  }
}
