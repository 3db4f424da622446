/*
 * Binds the custom_medicine_count_tv layout: a RelativeLayout root, reachable only via getRoot,
 * holding one EditText exposed as etCustom. inflate builds the view and passes it to bind, which
 * finds the text field by id and fails with a NullPointerException naming the id if it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CustomMedicineCountTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCustom;

  private CustomMedicineCountTvBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCustom) {
    this.rootView = rootView;
    this.etCustom = etCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMedicineCountTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMedicineCountTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; parent only sets its layout params.
    View root = inflater.inflate(R.layout.custom_medicine_count_tv, parent, false);
    // A null parent with attachToParent true fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMedicineCountTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_custom;
      // The lookup runs before the root cast, so a missing et_custom is reported even if the root
      // type is also wrong.
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomMedicineCountTvBinding((RelativeLayout) rootView, etCustom);
    }
    // Only reached when et_custom is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
