/*
 * Gives typed access to the views of the activity_diagnose_address_edit layout, whose root is a
 * LinearLayout holding one AppCompatButton, three AppCompatEditText fields, five AppCompatTextView
 * views and a Toolbar. Both inflate methods end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up every child by id before it calls the private
 * constructor, so a returned instance has all ten view fields filled. If any lookup fails, it
 * throws instead of returning a partly built object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityDiagnoseAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText etClinic;

  /**
   * Unlike the other et fields, this one is an AppCompatTextView, so it cannot be read as an edit
   * text. If the layout puts a different view class under et_clinic_address, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etClinicAddress;

  @NonNull
  public final AppCompatEditText etDetailAddress;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvClinicAddress;

  @NonNull
  public final AppCompatTextView tvClinicName;

  @NonNull
  public final AppCompatTextView tvDetailAddress;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * The constructor is private, so an instance can only come from bind, which has already rejected
   * every null before calling it.
   */
  private ActivityDiagnoseAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText etClinic,
      @NonNull AppCompatTextView etClinicAddress, @NonNull AppCompatEditText etDetailAddress,
      @NonNull AppCompatEditText etPhone, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvClinicAddress, @NonNull AppCompatTextView tvClinicName,
      @NonNull AppCompatTextView tvDetailAddress, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etClinic = etClinic;
    this.etClinicAddress = etClinicAddress;
    this.etDetailAddress = etDetailAddress;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvClinicAddress = tvClinicAddress;
    this.tvClinicName = tvClinicName;
    this.tvDetailAddress = tvDetailAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnoseAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoseAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching means the parent only supplies layout params for the root.
    // inflate then returns the layout root itself rather than the parent, which is what bind must
    // receive for its LinearLayout cast to hold.
    View root = inflater.inflate(R.layout.activity_diagnose_address_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnoseAddressEditBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_clinic;
      AppCompatEditText etClinic = ViewBindings.findChildViewById(rootView, id);
      if (etClinic == null) {
        break missingId;
      }

      id = R.id.et_clinic_address;
      AppCompatTextView etClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (etClinicAddress == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      AppCompatEditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clinic_address;
      AppCompatTextView tvClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicAddress == null) {
        break missingId;
      }

      id = R.id.tv_clinic_name;
      AppCompatTextView tvClinicName = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      AppCompatTextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed; the cast assumes the layout's
      // root element is a LinearLayout.
      return new ActivityDiagnoseAddressEditBinding((LinearLayout) rootView, btnConfirm, etClinic,
          etClinicAddress, etDetailAddress, etPhone, toolbar, tvClinicAddress, tvClinicName,
          tvDetailAddress, tvPhone);
    }
    // id still holds the first id whose lookup failed, for example R.id.et_phone when that view is
    // absent. getResourceName turns it into a package:id/et_phone style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
