/*
 * Binds the dialog_prescription_sel layout: a LinearLayout root with four Buttons found under
 * btn_album, btn_cancel, btn_picture and btn_prescription. The inflate overloads create the views
 * and pass the root to bind. bind resolves the buttons in that order and builds a binding whose
 * fields never change after construction. If any button is absent, bind stops with an exception
 * naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogPrescriptionSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button albumButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button pictureButton;

  @NonNull
  public final Button prescriptionButton;

  private DialogPrescriptionSelBinding(@NonNull LinearLayout rootView, @NonNull Button albumButton,
      @NonNull Button cancelButton, @NonNull Button pictureButton,
      @NonNull Button prescriptionButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.cancelButton = cancelButton;
    this.pictureButton = pictureButton;
    this.prescriptionButton = prescriptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrescriptionSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrescriptionSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_prescription_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrescriptionSelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the fixed order album, cancel, picture, prescription. A missing btn_album
    // therefore hides whether the other three exist, because the break skips them.
    missingId: {
      id = R.id.btn_album;
      Button albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_picture;
      Button pictureButton = ViewBindings.findChildViewById(rootView, id);
      if (pictureButton == null) {
        break missingId;
      }

      id = R.id.btn_prescription;
      Button prescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionButton == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list, since all four fields
      // share the Button type and a swap would still compile.
      return new DialogPrescriptionSelBinding((LinearLayout) rootView, albumButton, cancelButton,
          pictureButton, prescriptionButton);
    }
    // Converts the ID of the first missing button into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
