/*
 * Holds typed references to the views of the activity_patient_manage layout: a RecyclerView, a
 * SwipeRefreshLayout, three TextViews and a plain View, all under a ConstraintLayout root. Both
 * inflate overloads build the tree and hand it to bind. bind finds each child by id in a fixed
 * order and builds the binding only if all six are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once by the
 * private constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPatientManageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the six public fields all sit below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPatient;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final TextView tvPatientListTitle1;

  @NonNull
  public final TextView tvPatientListTitle2;

  @NonNull
  public final TextView tvPatientListTitle3;

  /**
   * Declared only as View, so whatever widget class the layout puts at v_patient_list_title
   * satisfies the lookup.
   */
  @NonNull
  public final View vPatientListTitle;

  /**
   * Reached only from bind after all six lookups returned non-null views.
   */
  private ActivityPatientManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPatient, @NonNull SwipeRefreshLayout srRefresh,
      @NonNull TextView tvPatientListTitle1, @NonNull TextView tvPatientListTitle2,
      @NonNull TextView tvPatientListTitle3, @NonNull View vPatientListTitle) {
    this.rootView = rootView;
    this.rvPatient = rvPatient;
    this.srRefresh = srRefresh;
    this.tvPatientListTitle1 = tvPatientListTitle1;
    this.tvPatientListTitle2 = tvPatientListTitle2;
    this.tvPatientListTitle3 = tvPatientListTitle3;
    this.vPatientListTitle = vPatientListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityPatientManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done by hand below, so a caller
    // asking to attach must supply a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_patient_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientManageBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Each miss exits at once, so later ids are never looked up: with tv_patient_list_title2
    // absent, title3 and v_patient_list_title are skipped and the message names
    // tv_patient_list_title2.
    missingId: {
      id = R.id.rv_patient;
      RecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPatient == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_patient_list_title1;
      TextView tvPatientListTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientListTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_patient_list_title2;
      TextView tvPatientListTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientListTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_patient_list_title3;
      TextView tvPatientListTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientListTitle3 == null) {
        break missingId;
      }

      id = R.id.v_patient_list_title;
      View vPatientListTitle = ViewBindings.findChildViewById(rootView, id);
      if (vPatientListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPatientManageBinding((ConstraintLayout) rootView, rvPatient, srRefresh,
          tvPatientListTitle1, tvPatientListTitle2, tvPatientListTitle3, vPatientListTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
