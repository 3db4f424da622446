/*
 * Binds SharePrescriptionActivity's screen-specific views on top of the base prescription binding.
 * It mirrors the register screen's binding but adds price and arrow views and has no patient,
 * decocting, remark or delivery fields. Binding and release follow the same order: the superclass
 * binds first and unbinds last, and no listeners are attached.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SharePrescriptionActivity_ViewBinding extends ElectronPrescriptionBaseActivity_ViewBinding {
  private SharePrescriptionActivity target;

  @UiThread
  public SharePrescriptionActivity_ViewBinding(SharePrescriptionActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePrescriptionActivity_ViewBinding(SharePrescriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    // A lookup throws IllegalStateException with the quoted field description when an id is
    // missing or has an incompatible widget type.
    target.addDrug = Utils.findRequiredViewAsType(source, R.id.add_drug, "field 'addDrug'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.spPreType = Utils.findRequiredViewAsType(source, R.id.sp_rg_pre_type, "field 'spPreType'", Spinner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEjiao = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_list, "field 'tvEjiao'", TextView.class);
    target.tvEjiaoTips = Utils.findRequiredViewAsType(source, R.id.tv_ejiao_tips, "field 'tvEjiaoTips'", TextView.class);
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.ivDeleteUsage = Utils.findRequiredViewAsType(source, R.id.iv_delete_usage, "field 'ivDeleteUsage'", ImageView.class);
    // The id iv_go_normal is bound to the field ivPhyIcon here, while the register screen binds
    // the same id to ivGoNormal.
    target.ivPhyIcon = Utils.findRequiredViewAsType(source, R.id.iv_go_normal, "field 'ivPhyIcon'", ImageView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'bottomButton'", Button.class);
    target.ejiaoLayout = Utils.findRequiredViewAsType(source, R.id.cl_ejiao_layout, "field 'ejiaoLayout'", ConstraintLayout.class);
    target.itemDrugName = Utils.findRequiredViewAsType(source, R.id.item_drug_name, "field 'itemDrugName'", TextView.class);
    target.itemDrugWeight = Utils.findRequiredViewAsType(source, R.id.item_drug_weight, "field 'itemDrugWeight'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // tvPrice is bound from the id tv_price_title.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPrice'", TextView.class);
    // rlPrice is kept as a plain View, so a widget of any type with this id passes.
    target.rlPrice = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
  }

  @Override
  public void unbind() {
    SharePrescriptionActivity target = this.target;
    // Throws on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks this binding as released before any of the clearing below.
    this.target = null;

    target.addDrug = null;
    target.checkbox = null;
    target.tvDoctorName = null;
    target.ivHead = null;
    target.spPreType = null;
    target.tvTime = null;
    target.tvEjiao = null;
    target.tvEjiaoTips = null;
    target.tvCountTitle = null;
    target.ivDeleteUsage = null;
    target.ivPhyIcon = null;
    target.bottomButton = null;
    target.ejiaoLayout = null;
    target.itemDrugName = null;
    target.itemDrugWeight = null;
    target.tvCountUnit = null;
    target.ivArrow = null;
    target.tvPrice = null;
    target.rlPrice = null;

    // Called after the subclass fields are nulled; the base binding then clears its own fields.
    super.unbind();
  }
}
