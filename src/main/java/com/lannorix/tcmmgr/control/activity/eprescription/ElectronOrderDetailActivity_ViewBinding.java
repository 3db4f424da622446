/*
 * Binds the order-detail screen's views to the fields of an ElectronOrderDetailActivity and later
 * releases them. The constructor looks up every view by resource id under one source view, casts
 * it, and stores it in the matching activity field. The payment-stores row is the one clickable
 * view, and its debounced listener calls the activity's no-argument onClick(). unbind() must run
 * exactly once after construction: it clears every field it set and detaches that listener, so the
 * view hierarchy and the activity stop referencing each other.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * One instance serves one activity instance; the activity's view fields are valid only between
 * this object's construction and its unbind() call.
 */
public class ElectronOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the sign that bindings were
   * already cleared.
   */
  private ElectronOrderDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was attached to; no
   * other code reads it.
   */
  private View paymentStoresView;

  /**
   * Searches the whole window through the decor view, so the activity must already have called
   * setContentView; otherwise the first required lookup throws.
   */
  @UiThread
  public ElectronOrderDetailActivity_ViewBinding(ElectronOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree holds every id below; each required lookup throws
   * IllegalStateException when the id is absent or the view has another type, so removing or
   * retyping any of these ids in the layout makes binding fail here.
   */
  @UiThread
  public ElectronOrderDetailActivity_ViewBinding(final ElectronOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the one view that needs both a field and a click listener.
    View view;
    // The quoted description string is used only in the exception message when the lookup fails,
    // so it names the field to look for.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbDecoctingNo = Utils.findRequiredViewAsType(source, R.id.rb_decocting_no, "field 'rbDecoctingNo'", RadioButton.class);
    target.rbDecoctingYes = Utils.findRequiredViewAsType(source, R.id.rb_decocting_yes, "field 'rbDecoctingYes'", RadioButton.class);
    target.rbInvoiceNo = Utils.findRequiredViewAsType(source, R.id.rb_invoice_no, "field 'rbInvoiceNo'", RadioButton.class);
    target.rbInvoiceYes = Utils.findRequiredViewAsType(source, R.id.rb_invoice_yes, "field 'rbInvoiceYes'", RadioButton.class);
    target.llInvoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content, "field 'llInvoiceContent'", LinearLayout.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    target.tvInvoiceDisable = Utils.findRequiredViewAsType(source, R.id.tv_invoice_disable, "field 'tvInvoiceDisable'", TextView.class);
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.etPackageCount = Utils.findRequiredViewAsType(source, R.id.et_package_count, "field 'etPackageCount'", EditText.class);
    target.etFilterCount = Utils.findRequiredViewAsType(source, R.id.et_filter_count, "field 'etFilterCount'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPaying = Utils.findRequiredViewAsType(source, R.id.tv_paying, "field 'tvPaying'", TextView.class);
    target.tvDrugTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_drug_total_money, "field 'tvDrugTotalMoney'", TextView.class);
    target.tvDecotionCost = Utils.findRequiredViewAsType(source, R.id.tv_decotion_cost, "field 'tvDecotionCost'", TextView.class);
    target.tvRoadCost = Utils.findRequiredViewAsType(source, R.id.tv_road_cost, "field 'tvRoadCost'", TextView.class);
    target.tvDiagnoseCost = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_cost, "field 'tvDiagnoseCost'", TextView.class);
    target.tvFinalMoneyShow = Utils.findRequiredViewAsType(source, R.id.tv_final_money_show, "field 'tvFinalMoneyShow'", TextView.class);
    target.tvFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_final_money, "field 'tvFinalMoney'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.ll_payment_type, "field 'llPaymentType'", LinearLayout.class);
    target.roundHint = Utils.findRequiredViewAsType(source, R.id.round_hint, "field 'roundHint'", ImageView.class);
    target.llDecocting = Utils.findRequiredViewAsType(source, R.id.ll_decocting, "field 'llDecocting'", LinearLayout.class);
    target.llPackageCount = Utils.findRequiredViewAsType(source, R.id.ll_package_count, "field 'llPackageCount'", LinearLayout.class);
    target.llFilterCount = Utils.findRequiredViewAsType(source, R.id.ll_filter_count, "field 'llFilterCount'", LinearLayout.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.llDecoctingTitle = Utils.findRequiredViewAsType(source, R.id.ll_decocting_title, "field 'llDecoctingTitle'", LinearLayout.class);
    target.tvDecotion = Utils.findRequiredViewAsType(source, R.id.tv_decotion, "field 'tvDecotion'", TextView.class);
    target.tvDecoctingHint = Utils.findRequiredViewAsType(source, R.id.tv_decocting_hint, "field 'tvDecoctingHint'", TextView.class);
    target.tvExpessHint = Utils.findRequiredViewAsType(source, R.id.tv_expess_hint, "field 'tvExpessHint'", TextView.class);
    target.llMaterialCost = Utils.findRequiredViewAsType(source, R.id.ll_material_cost, "field 'llMaterialCost'", LinearLayout.class);
    target.tvMaterialCost = Utils.findRequiredViewAsType(source, R.id.tv_material_cost, "field 'tvMaterialCost'", TextView.class);
    target.llProcessCost = Utils.findRequiredViewAsType(source, R.id.ll_process_cost, "field 'llProcessCost'", LinearLayout.class);
    target.tvProcessCost = Utils.findRequiredViewAsType(source, R.id.tv_process_cost, "field 'tvProcessCost'", TextView.class);
    target.llDecotion = Utils.findRequiredViewAsType(source, R.id.ll_decotion, "field 'llDecotion'", LinearLayout.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", AppCompatCheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", AppCompatTextView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", AppCompatTextView.class);
    target.tvDecoctingWay = Utils.findRequiredViewAsType(source, R.id.tv_decocting_way, "field 'tvDecoctingWay'", AppCompatTextView.class);
    target.llDecoctingWay = Utils.findRequiredViewAsType(source, R.id.ll_decocting_way, "field 'llDecoctingWay'", LinearLayout.class);
    target.tvDecoctWayHint = Utils.findRequiredViewAsType(source, R.id.tv_decoct_way_hint, "field 'tvDecoctWayHint'", AppCompatTextView.class);
    target.tvPayStore = Utils.findRequiredViewAsType(source, R.id.tv_pay_store, "field 'tvPayStore'", TextView.class);
    // Looked up untyped first because the same View object is both cast into the field and given
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_payment_stores, "field 'llPaymentStores' and method 'onClick'");
    // castView throws if the view under this id is not a LinearLayout, so the field is set only
    // when the type matches.
    target.llPaymentStores = Utils.castView(view, R.id.ll_payment_stores, "field 'llPaymentStores'", LinearLayout.class);
    // Must be stored before unbind() can run, since unbind() dereferences it without a null check.
    paymentStoresView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so the view keeps the
        // activity reachable until unbind() clears the listener.
        target.onClick();
      }
    });
    target.spMedicineLayout = Utils.findRequiredViewAsType(source, R.id.sp_medicine_layout, "field 'spMedicineLayout'", ConstraintLayout.class);
    target.spMedicineName = Utils.findRequiredViewAsType(source, R.id.sp_medicine_name, "field 'spMedicineName'", TextView.class);
    target.spMedicineChoose = Utils.findRequiredViewAsType(source, R.id.sp_medicine_choose, "field 'spMedicineChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronOrderDetailActivity target = this.target;
    // A second call fails here instead of silently running again, and at that point no field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call, even one made during this method,
    // hits the guard above.
    this.target = null;

    // After these assignments any activity code that reads these fields, such as a late callback,
    // gets null and must check before use.
    target.toolbar = null;
    target.rbDecoctingNo = null;
    target.rbDecoctingYes = null;
    target.rbInvoiceNo = null;
    target.rbInvoiceYes = null;
    target.llInvoiceContent = null;
    target.etInvoice = null;
    target.tvInvoiceDisable = null;
    target.rgInvoice = null;
    target.etPackageCount = null;
    target.etFilterCount = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPayType = null;
    target.tvPaying = null;
    target.tvDrugTotalMoney = null;
    target.tvDecotionCost = null;
    target.tvRoadCost = null;
    target.tvDiagnoseCost = null;
    target.tvFinalMoneyShow = null;
    target.tvFinalMoney = null;
    target.tvService = null;
    target.btnSubmit = null;
    target.rlAddress = null;
    target.rlAddAddress = null;
    target.llPaymentType = null;
    target.roundHint = null;
    target.llDecocting = null;
    target.llPackageCount = null;
    target.llFilterCount = null;
    target.tvFilterDesc = null;
    target.llDecoctingTitle = null;
    target.tvDecotion = null;
    target.tvDecoctingHint = null;
    target.tvExpessHint = null;
    target.llMaterialCost = null;
    target.tvMaterialCost = null;
    target.llProcessCost = null;
    target.tvProcessCost = null;
    target.llDecotion = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvMl = null;
    target.tvDecoctingWay = null;
    target.llDecoctingWay = null;
    target.tvDecoctWayHint = null;
    target.tvPayStore = null;
    target.llPaymentStores = null;
    target.spMedicineLayout = null;
    target.spMedicineName = null;
    target.spMedicineChoose = null;

    // Without this the view would keep the listener, and through it the activity, alive after
    // unbind(); the stored reference is then dropped as well.
    paymentStoresView.setOnClickListener(null);
    paymentStoresView = null;
  }
}
