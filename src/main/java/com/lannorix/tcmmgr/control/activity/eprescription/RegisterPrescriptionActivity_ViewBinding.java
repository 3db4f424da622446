/*
 * Extends the base prescription binding with the register screen's own views. The constructor lets
 * the superclass bind first, then looks up each required view under the same root and assigns it
 * to the activity. unbind clears these fields and then hands off to the superclass. No click
 * listeners are attached here, so unbinding only nulls references.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegisterPrescriptionActivity_ViewBinding extends ElectronPrescriptionBaseActivity_ViewBinding {
  /**
   * Typed reference to the register activity, cleared in unbind to mark this binding as released.
   */
  private RegisterPrescriptionActivity target;

  @UiThread
  public RegisterPrescriptionActivity_ViewBinding(RegisterPrescriptionActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPrescriptionActivity_ViewBinding(RegisterPrescriptionActivity target,
                                                  View source) {
    // Runs first, so the base binding's lookups happen before the screen-specific ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the id is absent
    // from the layout or the view cannot be cast to the requested type, so any change to a view id
    // or widget class must be repeated here.
    target.addDrug = Utils.findRequiredViewAsType(source, R.id.add_drug, "field 'addDrug'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The field name and the id differ: spPreType is bound from sp_rg_pre_type, so keep both in
    // mind when searching the layout.
    target.spPreType = Utils.findRequiredViewAsType(source, R.id.sp_rg_pre_type, "field 'spPreType'", Spinner.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_rg_pre_info, "field 'tvPatientInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEjiao = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_list, "field 'tvEjiao'", TextView.class);
    target.tvEjiaoTips = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_tips, "field 'tvEjiaoTips'", TextView.class);
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.llRemarkTitle = Utils.findRequiredViewAsType(source, R.id.ll_remark_title, "field 'llRemarkTitle'", LinearLayout.class);
    target.llRemarkDesc = Utils.findRequiredViewAsType(source, R.id.ll_remark_desc, "field 'llRemarkDesc'", LinearLayout.class);
    target.ivDeleteUsage = Utils.findRequiredViewAsType(source, R.id.iv_delete_usage, "field 'ivDeleteUsage'", ImageView.class);
    target.ivGoNormal = Utils.findRequiredViewAsType(source, R.id.iv_go_normal, "field 'ivGoNormal'", ImageView.class);
    // bottomButton is the view with id btn_submit.
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'bottomButton'", Button.class);
    target.ejiaoLayout = Utils.findRequiredViewAsType(source, R.id.cl_ejiao_layout, "field 'ejiaoLayout'", ConstraintLayout.class);
    target.itemDrugName = Utils.findRequiredViewAsType(source, R.id.item_drug_name, "field 'itemDrugName'", TextView.class);
    target.itemDrugWeight = Utils.findRequiredViewAsType(source, R.id.item_drug_weight, "field 'itemDrugWeight'", TextView.class);
    // The decocting radio group and its two buttons are bound as separate fields, so the group
    // field does not stand in for them.
    target.rbDecoctingGroup = Utils.findRequiredViewAsType(source, R.id.rb_decocting_group, "field 'rbDecoctingGroup'", RadioGroup.class);
    target.rbDecoctingNo = Utils.findRequiredViewAsType(source, R.id.rb_decocting_no, "field 'rbDecoctingNo'", RadioButton.class);
    target.rbDecoctingYes = Utils.findRequiredViewAsType(source, R.id.rb_decocting_yes, "field 'rbDecoctingYes'", RadioButton.class);
    target.llDecocting = Utils.findRequiredViewAsType(source, R.id.ll_decocting, "field 'llDecocting'", LinearLayout.class);
    target.llDecoctingTitle = Utils.findRequiredViewAsType(source, R.id.ll_decocting_title, "field 'llDecoctingTitle'", LinearLayout.class);
    target.tvDecoctingHint = Utils.findRequiredViewAsType(source, R.id.tv_decocting_hint, "field 'tvDecoctingHint'", TextView.class);
    target.tvDecoctWayHint = Utils.findRequiredViewAsType(source, R.id.tv_decoct_way_hint, "field 'tvDecoctWayHint'", AppCompatTextView.class);
    target.llPackageCount = Utils.findRequiredViewAsType(source, R.id.ll_package_count, "field 'llPackageCount'", LinearLayout.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", AppCompatTextView.class);
    // etPackageCount is the only EditText bound here; the others are display or container views.
    target.etPackageCount = Utils.findRequiredViewAsType(source, R.id.et_package_count, "field 'etPackageCount'", EditText.class);
    target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_rg_pre_pay, "field 'tvPrePay'", TextView.class);
    // Despite its sp_ prefix, the id sp_rg_pre_express is bound as a TextView, so the layout
    // widget must be a TextView or a subclass of it.
    target.tvPreExpress = Utils.findRequiredViewAsType(source, R.id.sp_rg_pre_express, "field 'tvPreExpress'", TextView.class);
    // tvPreRe is the TextView that DoctorDateSelectHandler fills with the chosen date, day type
    // and store.
    target.tvPreRe = Utils.findRequiredViewAsType(source, R.id.sp_rg_pre_re, "field 'tvPreRe'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.spMedicineLayout = Utils.findRequiredViewAsType(source, R.id.sp_medicine_layout, "field 'spMedicineLayout'", ConstraintLayout.class);
    target.spMedicineName = Utils.findRequiredViewAsType(source, R.id.sp_medicine_name, "field 'spMedicineName'", TextView.class);
    target.spMedicineChoose = Utils.findRequiredViewAsType(source, R.id.sp_medicine_choose, "field 'spMedicineChoose'", TextView.class);
    // editPerson comes from the id tv_rg_pre_edit.
    target.editPerson = Utils.findRequiredViewAsType(source, R.id.tv_rg_pre_edit, "field 'editPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterPrescriptionActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding reads as released even though the local copy is
    // still used below.
    this.target = null;

    // Clearing in the same order as binding keeps the two lists easy to compare when a field is
    // added or removed.
    target.addDrug = null;
    target.checkbox = null;
    target.tvDoctorName = null;
    target.ivHead = null;
    target.spPreType = null;
    target.tvPatientInfo = null;
    target.tvTime = null;
    target.tvEjiao = null;
    target.tvEjiaoTips = null;
    target.tvCountTitle = null;
    target.llRemarkTitle = null;
    target.llRemarkDesc = null;
    target.ivDeleteUsage = null;
    target.ivGoNormal = null;
    target.bottomButton = null;
    target.ejiaoLayout = null;
    target.itemDrugName = null;
    target.itemDrugWeight = null;
    target.rbDecoctingGroup = null;
    target.rbDecoctingNo = null;
    target.rbDecoctingYes = null;
    target.llDecocting = null;
    target.llDecoctingTitle = null;
    target.tvDecoctingHint = null;
    target.tvDecoctWayHint = null;
    target.llPackageCount = null;
    target.tvMl = null;
    target.etPackageCount = null;
    target.tvPrePay = null;
    target.tvPreExpress = null;
    target.tvPreRe = null;
    target.tvCountUnit = null;
    target.spMedicineLayout = null;
    target.spMedicineName = null;
    target.spMedicineChoose = null;
    target.editPerson = null;

    // The superclass clears its own fields last, after this class's fields are gone.
    super.unbind();
  }
}
