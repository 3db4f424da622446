/*
 * Binds R.layout.adapter_patient: the inflate overloads build the view tree, and bind fills five
 * fields from child ids and throws if any of them is absent. The root must be a ConstraintLayout,
 * and getRoot returns it for the caller to place.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_patient}.
 */
public final class AdapterPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so it is bound
   * even though it shows nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView patientArrow;

  @NonNull
  public final TextView patientDate;

  @NonNull
  public final TextView patientInfo;

  @NonNull
  public final TextView patientNum;

  private AdapterPatientBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView patientArrow, @NonNull TextView patientDate, @NonNull TextView patientInfo,
      @NonNull TextView patientNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.patientArrow = patientArrow;
    this.patientDate = patientDate;
    this.patientInfo = patientInfo;
    this.patientNum = patientNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; the optional addView then
    // does the attaching.
    View root = inflater.inflate(R.layout.adapter_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPatientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order barrier, arrow, date, info, num, and the first absent one ends the
    // block with id still set to it. If only adp_patient_num is absent, the four earlier views are
    // found and then discarded when the exception is thrown.
    missingId: {
      id = R.id.adp_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.adp_patient_arrow;
      ImageView patientArrow = ViewBindings.findChildViewById(rootView, id);
      if (patientArrow == null) {
        break missingId;
      }

      id = R.id.adp_patient_date;
      TextView patientDate = ViewBindings.findChildViewById(rootView, id);
      if (patientDate == null) {
        break missingId;
      }

      id = R.id.adp_patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.adp_patient_num;
      TextView patientNum = ViewBindings.findChildViewById(rootView, id);
      if (patientNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new AdapterPatientBinding((ConstraintLayout) rootView, barrier, patientArrow,
          patientDate, patientInfo, patientNum);
    }
    // Builds the message from the resource entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
