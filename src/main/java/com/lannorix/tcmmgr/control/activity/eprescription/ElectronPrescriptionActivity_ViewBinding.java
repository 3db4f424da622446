/*
 * Binds the prescription screen's views into an ElectronPrescriptionActivity on top of the
 * bindings made by the base binding class. Construction calls the base constructor first, then
 * resolves this screen's ids into the activity's own fields. unbind() mirrors that order in
 * reverse: it nulls this class's fields, then delegates to the base class's unbind(). The class
 * attaches no listeners, so its cleanup only resets fields.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.PrescriptionBottomButton;

public class ElectronPrescriptionActivity_ViewBinding extends ElectronPrescriptionBaseActivity_ViewBinding {
  private ElectronPrescriptionActivity target;

  /**
   * Uses the decor view as the source, so setContentView must already have run or the first
   * required lookup throws.
   */
  @UiThread
  public ElectronPrescriptionActivity_ViewBinding(ElectronPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronPrescriptionActivity_ViewBinding(ElectronPrescriptionActivity target,
      View source) {
    // The base bindings run first; if one of them throws, none of the fields below get assigned.
    super(target, source);

    // Kept as its own field, typed to the subclass, so unbind() can reach the fields declared on
    // ElectronPrescriptionActivity.
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing under source or the
    // view has another type.
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.rlPatientInfo = Utils.findRequiredViewAsType(source, R.id.rl_patient_info, "field 'rlPatientInfo'", RelativeLayout.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", AppCompatTextView.class);
    target.addDrug = Utils.findRequiredViewAsType(source, R.id.add_drug, "field 'addDrug'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Several ids differ from the field names (tv_ejiao_list, home2_blur, cl_ejiao_layout,
    // tv_process_cost_title), so search the layout by the id shown rather than by the field name.
    target.tvEjiao = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_list, "field 'tvEjiao'", TextView.class);
    target.tvEjiaoTips = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_tips, "field 'tvEjiaoTips'", TextView.class);
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.llRemarkTitle = Utils.findRequiredViewAsType(source, R.id.ll_remark_title, "field 'llRemarkTitle'", LinearLayout.class);
    target.llRemarkDesc = Utils.findRequiredViewAsType(source, R.id.ll_remark_desc, "field 'llRemarkDesc'", LinearLayout.class);
    target.ivDeleteUsage = Utils.findRequiredViewAsType(source, R.id.iv_delete_usage, "field 'ivDeleteUsage'", ImageView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.home2_blur, "field 'blurView'", RealtimeBlurView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", PrescriptionBottomButton.class);
    target.ejiaoLayout = Utils.findRequiredViewAsType(source, R.id.cl_ejiao_layout, "field 'ejiaoLayout'", ConstraintLayout.class);
    target.itemDrugName = Utils.findRequiredViewAsType(source, R.id.item_drug_name, "field 'itemDrugName'", TextView.class);
    target.itemDrugWeight = Utils.findRequiredViewAsType(source, R.id.item_drug_weight, "field 'itemDrugWeight'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.tvProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_process_cost_title, "field 'tvProcessTitle'", AppCompatTextView.class);
    target.tv_call_service = Utils.findRequiredViewAsType(source, R.id.tv_call_service, "field 'tv_call_service'", AppCompatTextView.class);
  }

  /**
   * Clears only this class's fields itself and hands the rest of the cleanup to the base binding.
   */
  @Override
  public void unbind() {
    ElectronPrescriptionActivity target = this.target;
    // A repeated call throws here before reaching the base class, so the base cleanup never runs
    // twice through this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientInfo = null;
    target.rlPatientInfo = null;
    target.tvDiagnose = null;
    target.addDrug = null;
    target.checkbox = null;
    target.ivHead = null;
    target.tvDoctorName = null;
    target.tvTime = null;
    target.tvEjiao = null;
    target.tvEjiaoTips = null;
    target.tvCountTitle = null;
    target.llRemarkTitle = null;
    target.llRemarkDesc = null;
    target.ivDeleteUsage = null;
    target.blurView = null;
    target.bottomButton = null;
    target.ejiaoLayout = null;
    target.itemDrugName = null;
    target.itemDrugWeight = null;
    target.tvCountUnit = null;
    target.tvProcessTitle = null;
    target.tv_call_service = null;

    // Called last so this subclass's fields are reset before the base class clears its own
    // bindings.
    super.unbind();
  }
}
