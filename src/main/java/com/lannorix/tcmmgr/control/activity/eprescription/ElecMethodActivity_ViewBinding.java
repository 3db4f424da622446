/*
 * Looks up twenty-eight views of the activity by id and assigns them to its fields, then sets
 * every one of them back to null in unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the activity's content view is set. If an id is missing
 * or a view is not of the stated type, binding fails at once rather than later in use.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.Electron.ElecCheckedTextView;

public class ElecMethodActivity_ViewBinding implements Unbinder {
  private ElecMethodActivity target;

  @UiThread
  public ElecMethodActivity_ViewBinding(ElecMethodActivity target) {
    // The decor view is the top of the window, so lookups from it reach every view in the layout,
    // the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElecMethodActivity_ViewBinding(ElecMethodActivity target, View source) {
    // The target is kept so unbind can find and clear the same fields later.
    this.target = target;

    // Each call throws if the id is absent or of the wrong class; the quoted field name only feeds
    // that error message.
    target.rlPharmacyChoice = Utils.findRequiredViewAsType(source, R.id.rl_pharmacy_choice, "field 'rlPharmacyChoice'", RelativeLayout.class);
    target.tvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'tvPharmacyName'", TextView.class);
    target.tvPersonalPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_personal_pharmacy, "field 'tvPersonalPharmacy'", TextView.class);
    // The checkbox must be an AppCompatCheckBox or a subclass of it in the layout.
    target.cbRemindFaceback = Utils.findRequiredViewAsType(source, R.id.cb_remind_faceback, "field 'cbRemindFaceback'", AppCompatCheckBox.class);
    target.editDayVisit = Utils.findRequiredViewAsType(source, R.id.edit_day_visit, "field 'editDayVisit'", EditText.class);
    target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tv_expense, "field 'tvExpense'", AppCompatTextView.class);
    target.drugType = Utils.findRequiredViewAsType(source, R.id.drug_type, "field 'drugType'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etUseCount = Utils.findRequiredViewAsType(source, R.id.et_use_count, "field 'etUseCount'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Four option views must be ElecCheckedTextView instances at these ids, or binding fails.
    target.tvPackageNoCook = Utils.findRequiredViewAsType(source, R.id.tv_package_no_cook, "field 'tvPackageNoCook'", ElecCheckedTextView.class);
    target.tvAutoNoCook = Utils.findRequiredViewAsType(source, R.id.tv_auto_no_cook, "field 'tvAutoNoCook'", ElecCheckedTextView.class);
    target.tvPackageOintment = Utils.findRequiredViewAsType(source, R.id.tv_package_ointment, "field 'tvPackageOintment'", ElecCheckedTextView.class);
    target.tvPotOintment = Utils.findRequiredViewAsType(source, R.id.tv_pot_ointment, "field 'tvPotOintment'", ElecCheckedTextView.class);
    target.llAutoUsage = Utils.findRequiredViewAsType(source, R.id.ll_auto_usage, "field 'llAutoUsage'", LinearLayout.class);
    // The AppCompatEditText fields accept any view that is an instance of that class at the given
    // id.
    target.etAutoDay = Utils.findRequiredViewAsType(source, R.id.et_auto_day, "field 'etAutoDay'", AppCompatEditText.class);
    target.etAutoTime = Utils.findRequiredViewAsType(source, R.id.et_auto_time, "field 'etAutoTime'", AppCompatEditText.class);
    // The advice and remark fields need AutoCompleteTextView, so a plain EditText at these ids
    // would fail the type check.
    target.etExhort = Utils.findRequiredViewAsType(source, R.id.et_exhort, "field 'etExhort'", AutoCompleteTextView.class);
    target.tvMedicineMaterial = Utils.findRequiredViewAsType(source, R.id.tv_medicine_material, "field 'tvMedicineMaterial'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", AutoCompleteTextView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    // Three layout containers are bound as plain LinearLayout, so any view of that class or a
    // subclass fits.
    target.llWaterUsage = Utils.findRequiredViewAsType(source, R.id.ll_water_usage, "field 'llWaterUsage'", LinearLayout.class);
    target.llWaterBottle = Utils.findRequiredViewAsType(source, R.id.ll_water_bottle, "field 'llWaterBottle'", LinearLayout.class);
    target.llWaterPackage = Utils.findRequiredViewAsType(source, R.id.ll_water_package, "field 'llWaterPackage'", LinearLayout.class);
    target.etBottleOneDayTime = Utils.findRequiredViewAsType(source, R.id.et_bottle_one_day_time, "field 'etBottleOneDayTime'", AppCompatEditText.class);
    target.etPackageOnePackageWeight = Utils.findRequiredViewAsType(source, R.id.et_package_one_package_weight, "field 'etPackageOnePackageWeight'", AppCompatEditText.class);
    target.etPackageOneDayTime = Utils.findRequiredViewAsType(source, R.id.et_package_one_day_time, "field 'etPackageOneDayTime'", AppCompatEditText.class);
    target.tvWaterPackageBottle = Utils.findRequiredViewAsType(source, R.id.tv_water_package_bottle, "field 'tvWaterPackageBottle'", AppCompatTextView.class);
  }

  /**
   * After this runs, every bound field on the activity is null, so no later code may touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ElecMethodActivity target = this.target;
    // A second call throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were assigned; any binding added to the constructor
    // needs a matching null here.
    target.rlPharmacyChoice = null;
    target.tvPharmacyName = null;
    target.tvPersonalPharmacy = null;
    target.cbRemindFaceback = null;
    target.editDayVisit = null;
    target.tvExpense = null;
    target.drugType = null;
    target.etCount = null;
    target.etUseCount = null;
    target.toolbar = null;
    target.tvPackageNoCook = null;
    target.tvAutoNoCook = null;
    target.tvPackageOintment = null;
    target.tvPotOintment = null;
    target.llAutoUsage = null;
    target.etAutoDay = null;
    target.etAutoTime = null;
    target.etExhort = null;
    target.tvMedicineMaterial = null;
    target.etRemark = null;
    target.rlFeedback = null;
    target.llWaterUsage = null;
    target.llWaterBottle = null;
    target.llWaterPackage = null;
    target.etBottleOneDayTime = null;
    target.etPackageOnePackageWeight = null;
    target.etPackageOneDayTime = null;
    target.tvWaterPackageBottle = null;
  }
}
