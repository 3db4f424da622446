/*
 * Binds the two text views of R.layout.adapter_patient_prescription, found by the ids
 * adp_p_p_cover and adp_p_p_title, to fields of the binding, and keeps the ConstraintLayout root
 * for getRoot. Either inflate overload ends in bind, which throws if either id is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_patient_prescription}.
 */
public final class AdapterPatientPrescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prescriptionCover;

  @NonNull
  public final TextView prescriptionTitle;

  /**
   * Private, so bind is the only way to get an instance and every field is filled before use.
   */
  private AdapterPatientPrescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prescriptionCover, @NonNull TextView prescriptionTitle) {
    this.rootView = rootView;
    this.prescriptionCover = prescriptionCover;
    this.prescriptionTitle = prescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.adapter_patient_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If adp_p_p_cover is absent the block ends at once with id on it, so adp_p_p_title is never
    // searched.
    missingId: {
      id = R.id.adp_p_p_cover;
      TextView prescriptionCover = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCover == null) {
        break missingId;
      }

      id = R.id.adp_p_p_title;
      TextView prescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTitle == null) {
        break missingId;
      }

      return new AdapterPatientPrescriptionBinding((ConstraintLayout) rootView, prescriptionCover,
          prescriptionTitle);
    }
    // The message names the id through its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
