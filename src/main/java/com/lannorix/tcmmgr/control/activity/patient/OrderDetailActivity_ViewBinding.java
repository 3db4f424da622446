/*
 * Wires each view field of OrderDetailActivity to its widget in the inflated layout and later
 * clears those fields again. Construction looks every view up by id under a root view, checks its
 * class, and assigns it straight into the activity's fields, so the activity must already have set
 * its content view. unbind reverses this by nulling the same fields and dropping the held
 * activity. It may run only once per binding, and a second call throws.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.AutoLinkTextView;
import com.lannorix.tcmmgr.widget.common.LinearLayoutForListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is non-null from construction until unbind, and its null state is how
   * unbind detects a repeated call.
   */
  private OrderDetailActivity activity;

  /**
   * Convenience form that searches the whole window starting from the decor view, so every id
   * below must be present somewhere in the activity's content.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Performs the lookups in order. The first id that is missing, or that holds a view of another
   * class, makes ButterKnife throw with the quoted field description. Any fields assigned before
   * it stay assigned.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
    this.activity = activity;

    // Each call finds the view by id under source and casts it to the given class. The quoted text
    // is used only in the error message.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    activity.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    activity.tv_order_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'tv_order_pay_status'", TextView.class);
    // The route view must be the app's AutoLinkTextView, not just any TextView, or the type check
    // here fails.
    activity.tv_order_route = Utils.findRequiredViewAsType(source, R.id.tv_order_route, "field 'tv_order_route'", AutoLinkTextView.class);
    activity.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    activity.rl_logistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'rl_logistics'", RelativeLayout.class);
    activity.tv_order_source = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tv_order_source'", TextView.class);
    activity.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    activity.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    activity.tv_order_total_money = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tv_order_total_money'", TextView.class);
    activity.iv_prescription = Utils.findRequiredViewAsType(source, R.id.iv_prescription, "field 'iv_prescription'", ImageView.class);
    activity.prescription_info = Utils.findRequiredViewAsType(source, R.id.prescription_info, "field 'prescription_info'", RelativeLayout.class);
    activity.iv_prescription_start = Utils.findRequiredViewAsType(source, R.id.iv_prescription_start, "field 'iv_prescription_start'", ImageView.class);
    activity.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    activity.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The field name and the id differ here (tvDecoctingFilter against tv_decocting_filter). The
    // description uses the field name, so errors point at the Java field.
    activity.tvDecoctingFilter = Utils.findRequiredViewAsType(source, R.id.tv_decocting_filter, "field 'tvDecoctingFilter'", TextView.class);
    activity.tv_order_consignee = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee, "field 'tv_order_consignee'", TextView.class);
    activity.tv_order_link_tel = Utils.findRequiredViewAsType(source, R.id.tv_order_link_tel, "field 'tv_order_link_tel'", TextView.class);
    activity.tv_order_address = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tv_order_address'", TextView.class);
    activity.iv_avater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'iv_avater'", ImageView.class);
    activity.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    activity.rl_relevance = Utils.findRequiredViewAsType(source, R.id.rl_relevance, "field 'rl_relevance'", RelativeLayout.class);
    // forList must be the custom LinearLayoutForListView container from the widget package.
    activity.forList = Utils.findRequiredViewAsType(source, R.id.forList, "field 'forList'", LinearLayoutForListView.class);
    activity.tv_order_service_tel = Utils.findRequiredViewAsType(source, R.id.tv_order_service_tel, "field 'tv_order_service_tel'", TextView.class);
    // findRequiredView skips the type check and returns a plain View, so pay_confirm may be any
    // widget class in the layout.
    activity.pay_confirm = Utils.findRequiredView(source, R.id.ll_pay_confirm, "field 'pay_confirm'");
    // The real payment amount is bound as AppCompatTextView, so a view of another class at this id
    // fails the check.
    activity.tv_reality_payment = Utils.findRequiredViewAsType(source, R.id.tv_reality_payment, "field 'tv_reality_payment'", AppCompatTextView.class);
    // btnPayConfirm is typed TextView while btnBuyAgain below is Button, and the layout widgets
    // must match these classes.
    activity.btnPayConfirm = Utils.findRequiredViewAsType(source, R.id.btn_pay_confirm, "field 'btnPayConfirm'", TextView.class);
    activity.btnBuyAgain = Utils.findRequiredViewAsType(source, R.id.btn_buy_again, "field 'btnBuyAgain'", Button.class);
    activity.layoutBuyPay = Utils.findRequiredView(source, R.id.bottom_layout_buy_pay, "field 'layoutBuyPay'");
    activity.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    activity.ivCarefullyFlag = Utils.findRequiredViewAsType(source, R.id.iv_carefully_flag, "field 'ivCarefullyFlag'", ImageView.class);
    activity.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    activity.llOrderRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
    activity.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    activity.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    activity.rlExpressCompany = Utils.findRequiredViewAsType(source, R.id.rl_express_company, "field 'rlExpressCompany'", RelativeLayout.class);
    activity.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    activity.btnDiffPrice = Utils.findRequiredViewAsType(source, R.id.btn_diff_price, "field 'btnDiffPrice'", Button.class);
    // Like pay_confirm and layoutBuyPay, btnDivider and tempView are untyped View lookups with no
    // class check.
    activity.btnDivider = Utils.findRequiredView(source, R.id.btn_divider, "field 'btnDivider'");
    activity.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    activity.tvPharmacyInfo = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_info, "field 'tvPharmacyInfo'", TextView.class);
    activity.tvInvoiceInfor = Utils.findRequiredViewAsType(source, R.id.tv_invoice_infor, "field 'tvInvoiceInfor'", TextView.class);
    activity.tvMakePicHint = Utils.findRequiredViewAsType(source, R.id.tv_make_pic_hint, "field 'tvMakePicHint'", TextView.class);
    activity.flMakePrePic = Utils.findRequiredViewAsType(source, R.id.fl_make_pre_pic, "field 'flMakePrePic'", FrameLayout.class);
    activity.ivMakePre = Utils.findRequiredViewAsType(source, R.id.iv_make_pre, "field 'ivMakePre'", ImageView.class);
    activity.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    activity.tempView = Utils.findRequiredView(source, R.id.temp_view, "field 'tempView'");
  }

  /**
   * Runs at most once, on the UI thread. After it, none of the activity's bound fields can be
   * used.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer keeps the activity
    // reachable.
    this.activity = null;

    // Every field set in the constructor is cleared here in the same order. A field added above
    // must also be nulled here, or the activity keeps its old view reference.
    activity.toolbar = null;
    activity.tv_order_number = null;
    activity.tv_express = null;
    activity.tv_order_pay_status = null;
    activity.tv_order_route = null;
    activity.tv_date = null;
    activity.rl_logistics = null;
    activity.tv_order_source = null;
    activity.tv_order_no = null;
    activity.tv_order_date = null;
    activity.tv_order_total_money = null;
    activity.iv_prescription = null;
    activity.prescription_info = null;
    activity.iv_prescription_start = null;
    activity.tv_username = null;
    activity.tv_count = null;
    activity.tvDecoctingFilter = null;
    activity.tv_order_consignee = null;
    activity.tv_order_link_tel = null;
    activity.tv_order_address = null;
    activity.iv_avater = null;
    activity.tv_patient_name = null;
    activity.rl_relevance = null;
    activity.forList = null;
    activity.tv_order_service_tel = null;
    activity.pay_confirm = null;
    activity.tv_reality_payment = null;
    activity.btnPayConfirm = null;
    activity.btnBuyAgain = null;
    activity.layoutBuyPay = null;
    activity.rvMoney = null;
    activity.ivCarefullyFlag = null;
    activity.tvOrderRemark = null;
    activity.llOrderRemark = null;
    activity.tvNoticeTitle = null;
    activity.tvOrderStatus = null;
    activity.rlExpressCompany = null;
    activity.llBtn = null;
    activity.btnDiffPrice = null;
    activity.btnDivider = null;
    activity.tvDelivery = null;
    activity.tvPharmacyInfo = null;
    activity.tvInvoiceInfor = null;
    activity.tvMakePicHint = null;
    activity.flMakePrePic = null;
    activity.ivMakePre = null;
    activity.sv = null;
    activity.tempView = null;
  }
}
