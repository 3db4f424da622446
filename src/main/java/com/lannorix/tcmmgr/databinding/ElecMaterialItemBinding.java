/*
 * Binds the elec_material_item layout, whose root is a single TextView with no child views bound.
 * The inflate overloads inflate the layout, optionally add it to a parent, and call bind, which
 * only checks the root for null and casts it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannorix.tcmmgr.R;

public final class ElecMaterialItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ElecMaterialItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elec_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecMaterialItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException; getRoot then gives callers
    // the typed TextView without a cast of their own.
    return new ElecMaterialItemBinding((TextView) rootView);
  }
}
