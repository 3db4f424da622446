/*
 * Binds fourteen required views of the activity_store_manage layout, rooted in a ConstraintLayout,
 * to typed public fields: a check-in button, a store spinner, six text views and six plain views
 * named as backgrounds. inflate builds the tree and always delegates to bind. bind looks the ids
 * up one at a time in a fixed order and either returns a binding holding all of them or throws for
 * the first absent id. Callers reach the root through getRoot and the children through the final
 * fields, which never change after construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityStoreManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton checkInButton;

  @NonNull
  public final Spinner storeSpinner;

  @NonNull
  public final TextView checkInNameText;

  @NonNull
  public final TextView patientNameText;

  @NonNull
  public final TextView registerNameText;

  @NonNull
  public final TextView signNameText;

  @NonNull
  public final TextView summaryNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available without a cast.
   */
  @NonNull
  public final View checkInBackground;

  @NonNull
  public final View storeSpinnerBackground;

  @NonNull
  public final View patientBackground;

  @NonNull
  public final View registerBackground;

  @NonNull
  public final View signBackground;

  @NonNull
  public final View summaryBackground;

  /**
   * Argument order must match the call in bind. With many TextView and View parameters of the same
   * type, a swapped pair would still compile but wire the wrong view to a field.
   */
  private ActivityStoreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton checkInButton, @NonNull Spinner storeSpinner,
      @NonNull TextView checkInNameText, @NonNull TextView patientNameText,
      @NonNull TextView registerNameText, @NonNull TextView signNameText,
      @NonNull TextView summaryNameText, @NonNull TextView titleText, @NonNull View checkInBackground,
      @NonNull View storeSpinnerBackground, @NonNull View patientBackground,
      @NonNull View registerBackground, @NonNull View signBackground,
      @NonNull View summaryBackground) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.storeSpinner = storeSpinner;
    this.checkInNameText = checkInNameText;
    this.patientNameText = patientNameText;
    this.registerNameText = registerNameText;
    this.signNameText = signNameText;
    this.summaryNameText = summaryNameText;
    this.titleText = titleText;
    this.checkInBackground = checkInBackground;
    this.storeSpinnerBackground = storeSpinnerBackground;
    this.patientBackground = patientBackground;
    this.registerBackground = registerBackground;
    this.signBackground = signBackground;
    this.summaryBackground = summaryBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_store_manage, parent, false);
    // Requires a non-null parent when true; the parent's addView then adds the root as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.bt_check_in;
      AppCompatButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns null instead of throwing when the id is absent, and
      // each check below relies on that.
      id = R.id.sp_store;
      Spinner storeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_check_in_name;
      TextView checkInNameText = ViewBindings.findChildViewById(rootView, id);
      if (checkInNameText == null) {
        break missingId;
      }

      id = R.id.tv_store_patient_name;
      TextView patientNameText = ViewBindings.findChildViewById(rootView, id);
      if (patientNameText == null) {
        break missingId;
      }

      id = R.id.tv_store_register_name;
      TextView registerNameText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameText == null) {
        break missingId;
      }

      id = R.id.tv_store_sign_name;
      TextView signNameText = ViewBindings.findChildViewById(rootView, id);
      if (signNameText == null) {
        break missingId;
      }

      id = R.id.tv_store_summary_name;
      TextView summaryNameText = ViewBindings.findChildViewById(rootView, id);
      if (summaryNameText == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The plain View entries are checked after all the text views. A layout lacking both
      // tv_store_title and v_check_in_bg therefore reports tv_store_title.
      id = R.id.v_check_in_bg;
      View checkInBackground = ViewBindings.findChildViewById(rootView, id);
      if (checkInBackground == null) {
        break missingId;
      }

      id = R.id.v_sp_store;
      View storeSpinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (storeSpinnerBackground == null) {
        break missingId;
      }

      id = R.id.v_store_patient_bg;
      View patientBackground = ViewBindings.findChildViewById(rootView, id);
      if (patientBackground == null) {
        break missingId;
      }

      id = R.id.v_store_register_bg;
      View registerBackground = ViewBindings.findChildViewById(rootView, id);
      if (registerBackground == null) {
        break missingId;
      }

      id = R.id.v_store_sign_bg;
      View signBackground = ViewBindings.findChildViewById(rootView, id);
      if (signBackground == null) {
        break missingId;
      }

      id = R.id.v_store_summary_bg;
      View summaryBackground = ViewBindings.findChildViewById(rootView, id);
      if (summaryBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here, after every lookup has succeeded.
      return new ActivityStoreManageBinding((ConstraintLayout) rootView, checkInButton,
          storeSpinner, checkInNameText, patientNameText, registerNameText, signNameText,
          summaryNameText, titleText, checkInBackground, storeSpinnerBackground, patientBackground,
          registerBackground, signBackground, summaryBackground);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the message. It
    // can itself throw Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that handle
    // a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
