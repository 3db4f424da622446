/*
 * Inflates or wraps the item_view_ver_d7 layout. It has no bound child views, so the binding only
 * hands back its LinearLayout root.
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

public final class ItemViewVerD7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewVerD7Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerD7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerD7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false sizes the root from parent's layout params.
    // addView below runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_ver_d7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerD7Binding bind(@NonNull View rootView) {
    // Nothing else is checked: a null root throws with the message "rootView", and a
    // non-LinearLayout root fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewVerD7Binding((LinearLayout) rootView);
  }
}
