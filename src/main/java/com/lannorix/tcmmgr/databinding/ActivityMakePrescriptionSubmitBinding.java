/*
 * Binds the prescription-submit layout, rooted in a FrameLayout, to its submit button, its
 * pharmacy and payment rows, a divider view and three text views. Both inflate overloads funnel
 * into bind. bind performs seven lookups in a fixed order, and one missing id aborts the whole
 * binding with a NullPointerException that names it. The fields are assigned once in the private
 * constructor and never change.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityMakePrescriptionSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llPharmacy;

  /**
   * Declared as plain View, so any widget type with this id passes bind, but only View methods are
   * reachable through this field.
   */
  @NonNull
  public final View llPharmacyLine;

  @NonNull
  public final AppCompatTextView tvChosenPharmacy;

  /**
   * Unlike its siblings this is a platform TextView; the generic lookup result is cast at
   * assignment, so a layout widget type incompatible with the declared field type fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPrescriptionHint;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private ActivityMakePrescriptionSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayout llPaymentType,
      @NonNull LinearLayout llPharmacy, @NonNull View llPharmacyLine,
      @NonNull AppCompatTextView tvChosenPharmacy, @NonNull TextView tvPayType,
      @NonNull AppCompatTextView tvPrescriptionHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llPaymentType = llPaymentType;
    this.llPharmacy = llPharmacy;
    this.llPharmacyLine = llPharmacyLine;
    this.tvChosenPharmacy = tvChosenPharmacy;
    this.tvPayType = tvPayType;
    this.tvPrescriptionHint = tvPrescriptionHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePrescriptionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePrescriptionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent is used only for
    // layout params here.
    View root = inflater.inflate(R.layout.activity_make_prescription_submit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePrescriptionSubmitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor; the only normal exit
    // from the block is the return.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_payment_type;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy;
      LinearLayout llPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacy == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy_line;
      View llPharmacyLine = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacyLine == null) {
        break missingId;
      }

      id = R.id.tv_chosen_pharmacy;
      AppCompatTextView tvChosenPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenPharmacy == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_prescription_hint;
      AppCompatTextView tvPrescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionHint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view passed to bind is not a
      // FrameLayout.
      return new ActivityMakePrescriptionSubmitBinding((FrameLayout) rootView, btnSubmit,
          llPaymentType, llPharmacy, llPharmacyLine, tvChosenPharmacy, tvPayType,
          tvPrescriptionHint);
    }
    // Example: with btn_submit and ll_payment_type present but ll_pharmacy missing, id is
    // R.id.ll_pharmacy here, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
