/*
 * Binds the item_order_detail_divider layout, which exposes no child views. The binding only
 * carries its LinearLayout root, so its use is limited to inflating, attaching and getRoot.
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

public final class ItemOrderDetailDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemOrderDetailDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_divider, parent, false);
    // attachToParent true relies on parent being non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailDividerBinding bind(@NonNull View rootView) {
    // This check is needed because casting null would not throw, and the binding would then hold a
    // null root despite its @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOrderDetailDividerBinding((LinearLayout) rootView);
  }
}
