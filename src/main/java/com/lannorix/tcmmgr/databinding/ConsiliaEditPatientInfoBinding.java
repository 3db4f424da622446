/*
 * Gives typed access to the consilia_edit_patient_info form: EditTexts for phone number, name, age
 * and month, and two RadioButtons. Instances come only from bind, which the inflate overloads call
 * after creating the tree. bind looks up each input by id and stops with a NullPointerException
 * naming the first absent one. container is not looked up; it is the root itself, so container and
 * getRoot() return the same LinearLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConsiliaEditPatientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPatientPhoneNumber;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText patientAge;

  @NonNull
  public final RadioButton patientMan;

  @NonNull
  public final EditText patientMonth;

  @NonNull
  public final EditText patientName;

  @NonNull
  public final RadioButton patientWoman;

  /**
   * The constructor only stores its arguments; every check happens in bind before it is called.
   */
  private ConsiliaEditPatientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPatientPhoneNumber, @NonNull LinearLayout container,
      @NonNull EditText patientAge, @NonNull RadioButton patientMan,
      @NonNull EditText patientMonth, @NonNull EditText patientName,
      @NonNull RadioButton patientWoman) {
    this.rootView = rootView;
    this.etPatientPhoneNumber = etPatientPhoneNumber;
    this.container = container;
    this.patientAge = patientAge;
    this.patientMan = patientMan;
    this.patientMonth = patientMonth;
    this.patientName = patientName;
    this.patientWoman = patientWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsiliaEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsiliaEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the form's own root as the returned view; when attachToParent is
    // true, the manual addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.consilia_edit_patient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsiliaEditPatientInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break exits the block with id still set to the absent
    // view's id.
    missingId: {
      id = R.id.et_patient_phone_number;
      EditText etPatientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPatientPhoneNumber == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException before patient_age is even checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.patient_age;
      EditText patientAge = ViewBindings.findChildViewById(rootView, id);
      if (patientAge == null) {
        break missingId;
      }

      id = R.id.patient_man;
      RadioButton patientMan = ViewBindings.findChildViewById(rootView, id);
      if (patientMan == null) {
        break missingId;
      }

      id = R.id.patient_month;
      EditText patientMonth = ViewBindings.findChildViewById(rootView, id);
      if (patientMonth == null) {
        break missingId;
      }

      id = R.id.patient_name;
      EditText patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_woman;
      RadioButton patientWoman = ViewBindings.findChildViewById(rootView, id);
      if (patientWoman == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both fields hold the same object.
      return new ConsiliaEditPatientInfoBinding((LinearLayout) rootView, etPatientPhoneNumber,
          container, patientAge, patientMan, patientMonth, patientName, patientWoman);
    }
    // Example: with et_patient_phone_number and patient_age present but patient_man absent, id is
    // R.id.patient_man, and the message ends with package:id/patient_man.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
