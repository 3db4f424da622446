/*
 * Binds the adapter_doctor_date layout, exposing one TextView found by the id adp_doctor_date_tv
 * under a ConstraintLayout root. bind checks that single view directly. It throws a
 * NullPointerException naming the id when the view is missing and builds the binding otherwise.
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

public final class AdapterDoctorDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  private AdapterDoctorDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDoctorDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDoctorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new tree; passing the parent without attaching lets it supply the
    // root's layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_doctor_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDoctorDateBinding bind(@NonNull View rootView) {
    // The result is cast to TextView at this assignment, so a view of another class under this id
    // throws ClassCastException rather than the missing-id error.
    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.adp_doctor_date_tv);
    if (dateText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adp_doctor_date_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the lookup succeeded; the layout root must be a ConstraintLayout for this
    // cast.
    return new AdapterDoctorDateBinding((ConstraintLayout) rootView, dateText);
  }
}
