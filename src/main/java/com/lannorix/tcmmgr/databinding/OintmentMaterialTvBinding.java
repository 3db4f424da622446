/*
 * Binds the ointment_material_tv layout, whose root is a single TextView with no child views to
 * look up. The inflate overloads inflate the layout, and bind only checks the root for null and
 * wraps it, so all access to the text goes through getRoot.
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

public final class OintmentMaterialTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OintmentMaterialTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OintmentMaterialTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OintmentMaterialTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ointment_material_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OintmentMaterialTvBinding bind(@NonNull View rootView) {
    // A cast of null does not throw, so without this check a null root would be stored and fail
    // later, away from the call that passed it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OintmentMaterialTvBinding((TextView) rootView);
  }
}
