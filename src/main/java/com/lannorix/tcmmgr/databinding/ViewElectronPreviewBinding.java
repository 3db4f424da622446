/*
 * Gives typed access to the view_electron_preview layout: a ConstraintLayout root and two
 * AppCompatTextView children with ids tv_medicineName and tv_medicineUnit. Instances come only
 * from bind, which the inflate overloads call after inflating and optionally attaching the root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ViewElectronPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMedicineName;

  @NonNull
  public final AppCompatTextView tvMedicineUnit;

  private ViewElectronPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMedicineName, @NonNull AppCompatTextView tvMedicineUnit) {
    this.rootView = rootView;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineUnit = tvMedicineUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElectronPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElectronPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.view_electron_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElectronPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked first, so when both children are missing the message names tv_medicineName.
      id = R.id.tv_medicineName;
      // The assignment casts the found view, so the layout must use AppCompatTextView or a
      // subclass for this id, else ClassCastException.
      AppCompatTextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_medicineUnit;
      AppCompatTextView tvMedicineUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineUnit == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new ViewElectronPreviewBinding((ConstraintLayout) rootView, tvMedicineName,
          tvMedicineUnit);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
