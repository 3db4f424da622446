/*
 * Inflates or wraps the item_view_ver layout, which exposes no child views, so the binding carries
 * only its LinearLayout root.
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

public final class ItemViewVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewVerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The root is attached below only on request, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVerBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test, which throws with the
    // message "rootView", and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewVerBinding((LinearLayout) rootView);
  }
}
