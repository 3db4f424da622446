/*
 * Holds typed references to the 52 views of the order detail layout that this class looks up, so
 * screen code reads fields instead of searching the hierarchy itself. The constructor is private,
 * so an instance comes only from one of the two inflate methods or from bind, and both inflate
 * methods end by calling bind. bind looks up each child view in a fixed sequence and either builds
 * the binding with all of them or throws, naming the first id it could not resolve. As a result, a
 * constructed binding never holds a null field. The layout root must be a LinearLayout, and
 * getRoot hands it back.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.AutoLinkTextView;
import com.lannorix.tcmmgr.widget.common.LinearLayoutForListView;

/**
 * Every field is final and is assigned exactly once by the private constructor, and only bind
 * calls that constructor. The set of view references therefore cannot change after an instance is
 * created, but the views themselves stay mutable.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot. bind casts whatever
   * view it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutBuyPay;

  @NonNull
  public final Button btnBuyAgain;

  @NonNull
  public final Button btnDiffPrice;

  /**
   * Declared as plain View, so only generic View members are available through this field, and any
   * element class with the matching id satisfies the lookup.
   */
  @NonNull
  public final View btnDivider;

  /**
   * Typed as TextView rather than Button, so code using the binding gets only the TextView API for
   * it, and the layout element only has to be assignable to TextView.
   */
  @NonNull
  public final TextView btnPayConfirm;

  @NonNull
  public final FrameLayout flMakePrePic;

  @NonNull
  public final FrameLayout flPrescription;

  /**
   * Custom list container from the app's widget package. The element with this id must be that
   * class or a subclass, otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayoutForListView forList;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivCarefullyFlag;

  @NonNull
  public final ImageView ivMakePre;

  @NonNull
  public final ImageView ivPrescription;

  @NonNull
  public final ImageView ivPrescriptionStart;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llOrderRemark;

  @NonNull
  public final RelativeLayout llPayConfirm;

  @NonNull
  public final RelativeLayout prescriptionInfo;

  @NonNull
  public final RelativeLayout rlExpressCompany;

  @NonNull
  public final RelativeLayout rlLogistics;

  @NonNull
  public final RelativeLayout rlRelevance;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager,
   * so the code that uses the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvMoney;

  @NonNull
  public final ScrollView sv;

  /**
   * Another plain View field: bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View tempView;

  /**
   * Uses the AndroidX AppCompat Toolbar class, not the platform Toolbar, so the matching element
   * must inflate to the AppCompat class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDecoctingFilter;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvInvoiceInfor;

  @NonNull
  public final TextView tvMakePicHint;

  @NonNull
  public final TextView tvMakePicTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderConsignee;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderLinkTel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPayStatus;

  @NonNull
  public final TextView tvOrderRemark;

  /**
   * Custom text view class from the app's widget package, held with its own type so its extra
   * members are reachable without a cast.
   */
  @NonNull
  public final AutoLinkTextView tvOrderRoute;

  @NonNull
  public final TextView tvOrderServiceTel;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTotalMoney;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPharmacyInfo;

  /**
   * This field and the next two are typed as AppCompatTextView, so bind requires those three
   * elements to be that class or a subclass, not just any TextView.
   */
  @NonNull
  public final AppCompatTextView tvPrescriptionInfo;

  @NonNull
  public final AppCompatTextView tvRealityPayment;

  @NonNull
  public final AppCompatTextView tvRealityPaymentTxt;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores references and performs no lookups or null checks itself. It relies on bind to
   * pass non-null views in exactly the order of this parameter list, which matches the field
   * order.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayoutBuyPay, @NonNull Button btnBuyAgain,
      @NonNull Button btnDiffPrice, @NonNull View btnDivider, @NonNull TextView btnPayConfirm,
      @NonNull FrameLayout flMakePrePic, @NonNull FrameLayout flPrescription,
      @NonNull LinearLayoutForListView forList, @NonNull ImageView ivAvater,
      @NonNull ImageView ivCarefullyFlag, @NonNull ImageView ivMakePre,
      @NonNull ImageView ivPrescription, @NonNull ImageView ivPrescriptionStart,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llOrderRemark,
      @NonNull RelativeLayout llPayConfirm, @NonNull RelativeLayout prescriptionInfo,
      @NonNull RelativeLayout rlExpressCompany, @NonNull RelativeLayout rlLogistics,
      @NonNull RelativeLayout rlRelevance, @NonNull RecyclerView rvMoney, @NonNull ScrollView sv,
      @NonNull View tempView, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvDecoctingFilter, @NonNull TextView tvDelivery,
      @NonNull TextView tvExpress, @NonNull TextView tvInvoiceInfor, @NonNull TextView tvMakePicHint,
      @NonNull TextView tvMakePicTitle, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvOrderAddress, @NonNull TextView tvOrderConsignee,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderLinkTel, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPayStatus,
      @NonNull TextView tvOrderRemark, @NonNull AutoLinkTextView tvOrderRoute,
      @NonNull TextView tvOrderServiceTel, @NonNull TextView tvOrderSource,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTotalMoney,
      @NonNull TextView tvPatientName, @NonNull TextView tvPharmacyInfo,
      @NonNull AppCompatTextView tvPrescriptionInfo, @NonNull AppCompatTextView tvRealityPayment,
      @NonNull AppCompatTextView tvRealityPaymentTxt, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomLayoutBuyPay = bottomLayoutBuyPay;
    this.btnBuyAgain = btnBuyAgain;
    this.btnDiffPrice = btnDiffPrice;
    this.btnDivider = btnDivider;
    this.btnPayConfirm = btnPayConfirm;
    this.flMakePrePic = flMakePrePic;
    this.flPrescription = flPrescription;
    this.forList = forList;
    this.ivAvater = ivAvater;
    this.ivCarefullyFlag = ivCarefullyFlag;
    this.ivMakePre = ivMakePre;
    this.ivPrescription = ivPrescription;
    this.ivPrescriptionStart = ivPrescriptionStart;
    this.llBtn = llBtn;
    this.llOrderRemark = llOrderRemark;
    this.llPayConfirm = llPayConfirm;
    this.prescriptionInfo = prescriptionInfo;
    this.rlExpressCompany = rlExpressCompany;
    this.rlLogistics = rlLogistics;
    this.rlRelevance = rlRelevance;
    this.rvMoney = rvMoney;
    this.sv = sv;
    this.tempView = tempView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDecoctingFilter = tvDecoctingFilter;
    this.tvDelivery = tvDelivery;
    this.tvExpress = tvExpress;
    this.tvInvoiceInfor = tvInvoiceInfor;
    this.tvMakePicHint = tvMakePicHint;
    this.tvMakePicTitle = tvMakePicTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderConsignee = tvOrderConsignee;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderLinkTel = tvOrderLinkTel;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayStatus = tvOrderPayStatus;
    this.tvOrderRemark = tvOrderRemark;
    this.tvOrderRoute = tvOrderRoute;
    this.tvOrderServiceTel = tvOrderServiceTel;
    this.tvOrderSource = tvOrderSource;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTotalMoney = tvOrderTotalMoney;
    this.tvPatientName = tvPatientName;
    this.tvPharmacyInfo = tvPharmacyInfo;
    this.tvPrescriptionInfo = tvPrescriptionInfo;
    this.tvRealityPayment = tvRealityPayment;
    this.tvRealityPaymentTxt = tvRealityPaymentTxt;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the same LinearLayout instance on every call. It is the view beneath which every other
   * field of this binding was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not resolved against any container. The caller has to place getRoot into a window or view
   * group itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. Passing parent still
    // lets the inflater create layout params of the parent's type for the root. With false,
    // inflate returns the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after parent's existing children and keeps
      // the layout params made during inflation.
      parent.addView(root);
    }
    // Attaching happens before bind. If bind then throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the top LinearLayout of the order detail layout, for example the view
   * returned by the inflater. A failed attempt keeps nothing, so bind can be called again on
   * another view.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: the only normal exit is the return at its end. Each failed lookup breaks out
    // past that return to the exception code below, leaving id set to the resource that was not
    // found.
    missingId: {
      // Lookups run in alphabetical order of resource name, from bottom_layout_buy_pay to
      // tv_username, matching the field order. If, say, both iv_avater and tv_date are absent, the
      // exception names iv_avater because it is checked first.
      id = R.id.bottom_layout_buy_pay;
      // findChildViewById returns the declared type of the local variable, so an element of an
      // incompatible class throws ClassCastException at this assignment instead of reaching the
      // null check.
      LinearLayout bottomLayoutBuyPay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBuyPay == null) {
        break missingId;
      }

      id = R.id.btn_buy_again;
      Button btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btn_diff_price;
      Button btnDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnDiffPrice == null) {
        break missingId;
      }

      // A plain View local, so only absence can fail this step; no type mismatch is possible.
      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_pay_confirm;
      TextView btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      id = R.id.fl_make_pre_pic;
      FrameLayout flMakePrePic = ViewBindings.findChildViewById(rootView, id);
      if (flMakePrePic == null) {
        break missingId;
      }

      id = R.id.fl_prescription;
      FrameLayout flPrescription = ViewBindings.findChildViewById(rootView, id);
      if (flPrescription == null) {
        break missingId;
      }

      // The layout element must be of the custom list class or a subclass, or this assignment
      // throws a ClassCastException rather than the missing-view error.
      id = R.id.forList;
      LinearLayoutForListView forList = ViewBindings.findChildViewById(rootView, id);
      if (forList == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_carefully_flag;
      ImageView ivCarefullyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCarefullyFlag == null) {
        break missingId;
      }

      id = R.id.iv_make_pre;
      ImageView ivMakePre = ViewBindings.findChildViewById(rootView, id);
      if (ivMakePre == null) {
        break missingId;
      }

      id = R.id.iv_prescription;
      ImageView ivPrescription = ViewBindings.findChildViewById(rootView, id);
      if (ivPrescription == null) {
        break missingId;
      }

      id = R.id.iv_prescription_start;
      ImageView ivPrescriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPrescriptionStart == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_remark;
      LinearLayout llOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRemark == null) {
        break missingId;
      }

      id = R.id.ll_pay_confirm;
      RelativeLayout llPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llPayConfirm == null) {
        break missingId;
      }

      id = R.id.prescription_info;
      RelativeLayout prescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionInfo == null) {
        break missingId;
      }

      id = R.id.rl_express_company;
      RelativeLayout rlExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressCompany == null) {
        break missingId;
      }

      id = R.id.rl_logistics;
      RelativeLayout rlLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlLogistics == null) {
        break missingId;
      }

      id = R.id.rl_relevance;
      RelativeLayout rlRelevance = ViewBindings.findChildViewById(rootView, id);
      if (rlRelevance == null) {
        break missingId;
      }

      id = R.id.rv_money;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.temp_view;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      // The AppCompat Toolbar cast happens here. A platform Toolbar carrying this id would fail
      // the assignment with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_decocting_filter;
      TextView tvDecoctingFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoctingFilter == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_infor;
      TextView tvInvoiceInfor = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceInfor == null) {
        break missingId;
      }

      id = R.id.tv_make_pic_hint;
      TextView tvMakePicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePicHint == null) {
        break missingId;
      }

      id = R.id.tv_make_pic_title;
      TextView tvMakePicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePicTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      TextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_consignee;
      TextView tvOrderConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConsignee == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_link_tel;
      TextView tvOrderLinkTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLinkTel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_status;
      TextView tvOrderPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      // As with the custom list view, the element must be of the custom text view class for this
      // assignment to succeed.
      id = R.id.tv_order_route;
      AutoLinkTextView tvOrderRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRoute == null) {
        break missingId;
      }

      id = R.id.tv_order_service_tel;
      TextView tvOrderServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderServiceTel == null) {
        break missingId;
      }

      id = R.id.tv_order_source;
      TextView tvOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_total_money;
      TextView tvOrderTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_info;
      TextView tvPharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacyInfo == null) {
        break missingId;
      }

      // This lookup and the next two cast to AppCompatTextView, so a view that is only a platform
      // TextView fails at the assignment rather than at the null check.
      id = R.id.tv_prescription_info;
      AppCompatTextView tvPrescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_reality_payment;
      AppCompatTextView tvRealityPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityPayment == null) {
        break missingId;
      }

      id = R.id.tv_reality_payment_txt;
      AppCompatTextView tvRealityPaymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityPaymentTxt == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 52 child views were found.
      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed. A root of
      // another class with all ids present therefore throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, bottomLayoutBuyPay,
          btnBuyAgain, btnDiffPrice, btnDivider, btnPayConfirm, flMakePrePic, flPrescription,
          forList, ivAvater, ivCarefullyFlag, ivMakePre, ivPrescription, ivPrescriptionStart,
          llBtn, llOrderRemark, llPayConfirm, prescriptionInfo, rlExpressCompany, rlLogistics,
          rlRelevance, rvMoney, sv, tempView, toolbar, tvCount, tvDate, tvDecoctingFilter,
          tvDelivery, tvExpress, tvInvoiceInfor, tvMakePicHint, tvMakePicTitle, tvNoticeTitle,
          tvOrderAddress, tvOrderConsignee, tvOrderDate, tvOrderLinkTel, tvOrderNo, tvOrderNumber,
          tvOrderPayStatus, tvOrderRemark, tvOrderRoute, tvOrderServiceTel, tvOrderSource,
          tvOrderStatus, tvOrderTotalMoney, tvPatientName, tvPharmacyInfo, tvPrescriptionInfo,
          tvRealityPayment, tvRealityPaymentTxt, tvUsername);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName yields
    // the package:type/entry form, for example "com.lannorix.tcmmgr:id/tv_username" when the
    // final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure at the very first lookup, for example, yields "Missing required view with ID:
    // com.lannorix.tcmmgr:id/bottom_layout_buy_pay". The message always names exactly one id, even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
