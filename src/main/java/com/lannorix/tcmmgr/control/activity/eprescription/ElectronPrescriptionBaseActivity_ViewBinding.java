/*
 * Binds views from a root view into fields of ElectronPrescriptionBaseActivity and later clears
 * them. The one-argument constructor takes the window's decor view as the root and hands off to
 * the two-argument one. That constructor first lets the superclass binding fill the fields it
 * owns, then looks up each id under the root and casts the result to the expected widget type.
 * unbind reverses this: it nulls the same fields, then calls the superclass, and the stored
 * activity reference lets it run only once.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * Extending the parent binding means the parent's fields are bound before this class's fields and
 * released after them.
 */
public class ElectronPrescriptionBaseActivity_ViewBinding extends ElecMethodActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled; it becomes null in unbind, which is how a
   * repeated unbind is detected.
   */
  private ElectronPrescriptionBaseActivity boundActivity;

  @UiThread
  public ElectronPrescriptionBaseActivity_ViewBinding(ElectronPrescriptionBaseActivity activity) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it; the lookups only succeed once that layout has been inflated into the
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ElectronPrescriptionBaseActivity_ViewBinding(ElectronPrescriptionBaseActivity activity,
      View source) {
    // Runs first so the fields handled by the parent binding are already set when the lookups
    // below run.
    super(activity, source);

    // Kept so that unbind can clear fields on this same instance.
    this.boundActivity = activity;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only labels the error raised when the id is absent or the view has another type, so a layout
    // missing any one of these ids makes the whole constructor fail.
    activity.specialUsageHint = Utils.findRequiredViewAsType(source, R.id.special_usage_hint, "field 'specialUsageHint'", LinearLayout.class);
    activity.tvUsageHint = Utils.findRequiredViewAsType(source, R.id.tv_usage_hint, "field 'tvUsageHint'", AppCompatTextView.class);
    activity.lvDrug = Utils.findRequiredViewAsType(source, R.id.lv_drug, "field 'lvDrug'", RecyclerView.class);
    activity.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
    activity.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    activity.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    activity.llUseCount = Utils.findRequiredViewAsType(source, R.id.ll_use_count, "field 'llUseCount'", LinearLayout.class);
    activity.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    activity.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    activity.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    activity.llPlus = Utils.findRequiredViewAsType(source, R.id.ll_plus, "field 'llPlus'", LinearLayout.class);
    activity.llMinus = Utils.findRequiredViewAsType(source, R.id.ll_minus, "field 'llMinus'", LinearLayout.class);
    activity.ivUseMinus = Utils.findRequiredViewAsType(source, R.id.iv_use_minus, "field 'ivUseMinus'", ImageView.class);
    activity.ivUsePlus = Utils.findRequiredViewAsType(source, R.id.iv_use_plus, "field 'ivUsePlus'", ImageView.class);
    activity.llUsePlus = Utils.findRequiredViewAsType(source, R.id.ll_use_plus, "field 'llUsePlus'", LinearLayout.class);
    activity.llUseMinus = Utils.findRequiredViewAsType(source, R.id.ll_use_minus, "field 'llUseMinus'", LinearLayout.class);
    activity.llMedicineMaterial = Utils.findRequiredViewAsType(source, R.id.ll_medicine_material, "field 'llMedicineMaterial'", LinearLayout.class);
    activity.llEjiaoMaterial = Utils.findRequiredViewAsType(source, R.id.ll_ejiao_material, "field 'llEjiaoMaterial'", LinearLayout.class);
    activity.llBolusChoose = Utils.findRequiredViewAsType(source, R.id.ll_bolus_choose, "field 'llBolusChoose'", LinearLayout.class);
    activity.tvDefaultMaterial = Utils.findRequiredViewAsType(source, R.id.tv_default_medicine_material, "field 'tvDefaultMaterial'", TextView.class);
    activity.tvBolusChoose = Utils.findRequiredViewAsType(source, R.id.tv_bolus_choose, "field 'tvBolusChoose'", TextView.class);
    activity.tvMaterialCost = Utils.findRequiredViewAsType(source, R.id.tv_material_cost, "field 'tvMaterialCost'", TextView.class);
    activity.llMaterialCost = Utils.findRequiredViewAsType(source, R.id.ll_material_cost, "field 'llMaterialCost'", LinearLayout.class);
    activity.tvProcessCost = Utils.findRequiredViewAsType(source, R.id.tv_process_cost, "field 'tvProcessCost'", TextView.class);
    activity.llProcessCost = Utils.findRequiredViewAsType(source, R.id.ll_process_cost, "field 'llProcessCost'", LinearLayout.class);
    activity.tvMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvMaterialTitle'", TextView.class);
    activity.llCarefullyChooseHint = Utils.findRequiredViewAsType(source, R.id.ll_carefully_choose_hint, "field 'llCarefullyChooseHint'", LinearLayout.class);
    // This field and the next require AppCompatTextView, so a view of another type under these ids
    // fails the cast even though the other hint field above also uses that class.
    activity.tvCarefullyChooseHint = Utils.findRequiredViewAsType(source, R.id.tv_carefully_choose_hint, "field 'tvCarefullyChooseHint'", AppCompatTextView.class);
    activity.tvCarefullyChooseBt = Utils.findRequiredViewAsType(source, R.id.tv_carefully_choose_bt, "field 'tvCarefullyChooseBt'", AppCompatTextView.class);
    activity.llPowderShape = Utils.findRequiredViewAsType(source, R.id.ll_powder_shape, "field 'llPowderShape'", LinearLayout.class);
    activity.tvPowderTitle = Utils.findRequiredViewAsType(source, R.id.tv_powder_title, "field 'tvPowderTitle'", TextView.class);
    // Despite its item prefix, this is looked up in the same root as the rest and must be present
    // there too.
    activity.itemDrugCost = Utils.findRequiredViewAsType(source, R.id.item_drug_cost, "field 'itemDrugCost'", TextView.class);
    activity.tvAddDrug = Utils.findRequiredViewAsType(source, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
    activity.tvPowderShape = Utils.findRequiredViewAsType(source, R.id.tv_powder_shape, "field 'tvPowderShape'", TextView.class);
    activity.llSaveCommon = Utils.findRequiredViewAsType(source, R.id.ll_save_common, "field 'llSaveCommon'", LinearLayout.class);
    activity.ivGoNormal = Utils.findRequiredViewAsType(source, R.id.iv_go_normal, "field 'ivGoNormal'", ImageView.class);
    activity.expressTips = Utils.findRequiredViewAsType(source, R.id.tv_express_tips, "field 'expressTips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared, so the nulling below still has the
    // activity to work on.
    ElectronPrescriptionBaseActivity boundActivity = this.boundActivity;
    // A second call arrives here with null and throws instead of silently doing nothing.
    if (boundActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so even a repeated call that reaches this method again
    // hits the guard above.
    this.boundActivity = null;

    // Setting each field to null drops the activity's references to views from the old hierarchy;
    // any code that reads these fields after unbind sees null.
    boundActivity.specialUsageHint = null;
    boundActivity.tvUsageHint = null;
    boundActivity.lvDrug = null;
    boundActivity.tvClassCount = null;
    boundActivity.tvTotalMoney = null;
    boundActivity.llTotalMoney = null;
    boundActivity.llUseCount = null;
    boundActivity.llCount = null;
    boundActivity.ivMinus = null;
    boundActivity.ivPlus = null;
    boundActivity.llPlus = null;
    boundActivity.llMinus = null;
    boundActivity.ivUseMinus = null;
    boundActivity.ivUsePlus = null;
    boundActivity.llUsePlus = null;
    boundActivity.llUseMinus = null;
    boundActivity.llMedicineMaterial = null;
    boundActivity.llEjiaoMaterial = null;
    boundActivity.llBolusChoose = null;
    boundActivity.tvDefaultMaterial = null;
    boundActivity.tvBolusChoose = null;
    boundActivity.tvMaterialCost = null;
    boundActivity.llMaterialCost = null;
    boundActivity.tvProcessCost = null;
    boundActivity.llProcessCost = null;
    boundActivity.tvMaterialTitle = null;
    boundActivity.llCarefullyChooseHint = null;
    boundActivity.tvCarefullyChooseHint = null;
    boundActivity.tvCarefullyChooseBt = null;
    boundActivity.llPowderShape = null;
    boundActivity.tvPowderTitle = null;
    boundActivity.itemDrugCost = null;
    boundActivity.tvAddDrug = null;
    boundActivity.tvPowderShape = null;
    boundActivity.llSaveCommon = null;
    boundActivity.ivGoNormal = null;
    boundActivity.expressTips = null;

    // The parent's fields are released last, the reverse of the constructor, where the parent
    // bound first.
    super.unbind();
  }
}
