/*
 * Binds the prescription_detail_material_item layout, a RelativeLayout root holding one required
 * text view. inflate builds the tree and hands it to bind, which finds tv_material and either
 * wraps it with the root or throws naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PrescriptionDetailMaterialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView materialText;

  private PrescriptionDetailMaterialItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView materialText) {
    this.rootView = rootView;
    this.materialText = materialText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionDetailMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionDetailMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.prescription_detail_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionDetailMaterialItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With only one lookup in the block, reaching the code after it always means tv_material was
    // not found.
    missingId: {
      id = R.id.tv_material;
      AppCompatTextView materialText = ViewBindings.findChildViewById(rootView, id);
      if (materialText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException here.
      return new PrescriptionDetailMaterialItemBinding((RelativeLayout) rootView, materialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
