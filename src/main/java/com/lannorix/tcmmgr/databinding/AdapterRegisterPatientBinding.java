/*
 * Binds the adapter_register_patient layout to typed references for its four text views and three
 * guidelines under a ConstraintLayout root. Both inflate overloads end in bind, and bind can also
 * be called on a view that was inflated elsewhere. bind looks up each child by id in a fixed order
 * and builds the holder only when all seven are found. The first one that is absent stops the
 * search and is reported by name. Every field is final and is set once by the private constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdapterRegisterPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView sexView;

  /**
   * The guidelines are bound like the text views, so the layout must still declare guide_1 to
   * guide_3 or bind fails, even if no caller reads these fields.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  private AdapterRegisterPatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageView, @NonNull TextView nameView, @NonNull TextView phoneView,
      @NonNull TextView sexView, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.sexView = sexView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRegisterPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRegisterPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without attaching
    // the view; addView below does the attaching, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_register_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRegisterPatientBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adp_register_p_age;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.adp_register_p_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.adp_register_p_phone;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.adp_register_p_sex;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guide_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      return new AdapterRegisterPatientBinding((ConstraintLayout) rootView, ageView, nameView,
          phoneView, sexView, guideline1, guideline2, guideline3);
    }
    // This line is reached only through a break, and id still holds the failed lookup. A missing
    // age view gives a message of the form "Missing required view with ID:
    // <package>:id/adp_register_p_age".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
