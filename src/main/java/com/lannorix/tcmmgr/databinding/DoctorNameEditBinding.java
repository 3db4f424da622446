/*
 * Binds the doctor_name_edit layout, whose LinearLayout root holds one required EditText, so
 * callers reach that field without calling findViewById.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DoctorNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText doctorNameEdit;

  /**
   * Private, so bind is the only way in, and bind passes a root it has already checked for
   * doctor_name_edit.
   */
  private DoctorNameEditBinding(@NonNull LinearLayout rootView, @NonNull EditText doctorNameEdit) {
    this.rootView = rootView;
    this.doctorNameEdit = doctorNameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the view is added by hand afterwards when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.doctor_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorNameEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doctor_name_edit;
      EditText doctorNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameEdit == null) {
        break missingId;
      }

      return new DoctorNameEditBinding((LinearLayout) rootView, doctorNameEdit);
    }
    // With a single lookup the labelled block holds one check, but a missing EditText still puts
    // its resource name, ending in id/doctor_name_edit, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
