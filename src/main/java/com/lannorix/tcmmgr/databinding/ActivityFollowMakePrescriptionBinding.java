/*
 * Gives typed access to the activity_follow_make_prescription layout, a form under a LinearLayout
 * root. It holds four edit texts, a checkbox with its text, a switch with its row, a pharmacy row
 * with its text, an image, a support image view and a custom bottom button. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves thirteen child ids one after another and
 * constructs the binding only when every one of them exists. The first absent id stops the lookups
 * and is reported by resource name in a NullPointerException, so a missing view shows up when bind
 * runs rather than later as a null field.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;
import com.lannorix.tcmmgr.widget.common.SupportEditImageView;

public final class ActivityFollowMakePrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The custom PrescriptionBottomButton at R.id.bottom_button. bind's generic lookup casts to this
   * type, so the layout must declare that class at that id.
   */
  @NonNull
  public final PrescriptionBottomButton bottomButton;

  /**
   * protocolCheckBox (R.id.cb_protocol) and protocolText (R.id.tv_protocol) are separate views;
   * this binding holds both but links no behaviour between them.
   */
  @NonNull
  public final AppCompatCheckBox protocolCheckBox;

  @NonNull
  public final AppCompatEditText clinicPriceEdit;

  @NonNull
  public final AppCompatEditText orderRemarkEdit;

  @NonNull
  public final AppCompatEditText prescriptionRemarkEdit;

  /**
   * The input at R.id.et_remain_delay_days. Its switch and the row holding them are bound
   * separately as remainDelayDaysSwitch and remainDelayDaysLayout.
   */
  @NonNull
  public final AppCompatEditText remainDelayDaysEdit;

  @NonNull
  public final AppCompatImageView carefullyChosenImage;

  /**
   * Bound as a LinearLayout from R.id.ll_pharmacy, so the layout must keep that element a
   * LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout pharmacyLayout;

  @NonNull
  public final SupportEditImageView supportImage;

  @NonNull
  public final SwitchCompat remainDelayDaysSwitch;

  @NonNull
  public final AppCompatTextView chosenPharmacyText;

  @NonNull
  public final AppCompatTextView protocolText;

  /**
   * Declared as a LinearLayout even though its id R.id.v_remain_delay_days has a v_ prefix; the
   * field type, not the id, decides the cast in bind.
   */
  @NonNull
  public final LinearLayout remainDelayDaysLayout;

  /**
   * Private, so instances come only from bind. It stores the references without checks because
   * bind has already rejected every null.
   */
  private ActivityFollowMakePrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull PrescriptionBottomButton bottomButton,
      @NonNull AppCompatCheckBox protocolCheckBox, @NonNull AppCompatEditText clinicPriceEdit,
      @NonNull AppCompatEditText orderRemarkEdit, @NonNull AppCompatEditText prescriptionRemarkEdit,
      @NonNull AppCompatEditText remainDelayDaysEdit,
      @NonNull AppCompatImageView carefullyChosenImage, @NonNull LinearLayout pharmacyLayout,
      @NonNull SupportEditImageView supportImage, @NonNull SwitchCompat remainDelayDaysSwitch,
      @NonNull AppCompatTextView chosenPharmacyText, @NonNull AppCompatTextView protocolText,
      @NonNull LinearLayout remainDelayDaysLayout) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.protocolCheckBox = protocolCheckBox;
    this.clinicPriceEdit = clinicPriceEdit;
    this.orderRemarkEdit = orderRemarkEdit;
    this.prescriptionRemarkEdit = prescriptionRemarkEdit;
    this.remainDelayDaysEdit = remainDelayDaysEdit;
    this.carefullyChosenImage = carefullyChosenImage;
    this.pharmacyLayout = pharmacyLayout;
    this.supportImage = supportImage;
    this.remainDelayDaysSwitch = remainDelayDaysSwitch;
    this.chosenPharmacyText = chosenPharmacyText;
    this.protocolText = protocolText;
    this.remainDelayDaysLayout = remainDelayDaysLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowMakePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller attaches it and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowMakePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the form's root and not the parent. The parent
    // is still used for layout params, and it must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_follow_make_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowMakePrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run in declaration order. For example, if et_clinic_price and tv_protocol
    // were both absent, the block would exit at the third lookup with id equal to
    // R.id.et_clinic_price, and tv_protocol would never be searched.
    missingId: {
      id = R.id.bottom_button;
      PrescriptionBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      AppCompatCheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.et_clinic_price;
      AppCompatEditText clinicPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (clinicPriceEdit == null) {
        break missingId;
      }

      id = R.id.et_order_remark;
      AppCompatEditText orderRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkEdit == null) {
        break missingId;
      }

      id = R.id.et_prescription_remark;
      AppCompatEditText prescriptionRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRemarkEdit == null) {
        break missingId;
      }

      id = R.id.et_remain_delay_days;
      AppCompatEditText remainDelayDaysEdit = ViewBindings.findChildViewById(rootView, id);
      if (remainDelayDaysEdit == null) {
        break missingId;
      }

      id = R.id.iv_carefully_chosen;
      AppCompatImageView carefullyChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (carefullyChosenImage == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy;
      LinearLayout pharmacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLayout == null) {
        break missingId;
      }

      id = R.id.support_image;
      SupportEditImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.switch_remain_delay_days;
      SwitchCompat remainDelayDaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remainDelayDaysSwitch == null) {
        break missingId;
      }

      id = R.id.tv_chosen_pharmacy;
      AppCompatTextView chosenPharmacyText = ViewBindings.findChildViewById(rootView, id);
      if (chosenPharmacyText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.v_remain_delay_days;
      LinearLayout remainDelayDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainDelayDaysLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new ActivityFollowMakePrescriptionBinding((LinearLayout) rootView, bottomButton,
          protocolCheckBox, clinicPriceEdit, orderRemarkEdit, prescriptionRemarkEdit,
          remainDelayDaysEdit, carefullyChosenImage, pharmacyLayout, supportImage,
          remainDelayDaysSwitch, chosenPharmacyText, protocolText, remainDelayDaysLayout);
    }
    // getResourceName gives a package:type/entry string, so the message names the missing view
    // instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
