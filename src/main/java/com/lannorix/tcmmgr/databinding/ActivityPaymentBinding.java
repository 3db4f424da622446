/*
 * Holds typed references to the seventeen views that make up the activity_payment layout: a
 * LinearLayout root with a FrameLayout, three RelativeLayouts, three AppCompatImageViews, seven
 * AppCompatTextViews and two plain Views below it. The inflate overloads build this tree and pass
 * it to bind. bind runs sixteen id lookups in a fixed order and hands every result to the private
 * constructor. A lookup that comes back empty stops bind with a NullPointerException naming that
 * id. Every field is final, so a binding keeps the same views for its whole life.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, not one it looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First in bind's lookup order, so a root missing every child reports fl_hulu.
   */
  @NonNull
  public final FrameLayout flHulu;

  /**
   * huluDivider and viewHuluPayDisable are declared as plain View, so any widget class at their
   * ids passes the lookup.
   */
  @NonNull
  public final View huluDivider;

  @NonNull
  public final AppCompatImageView ivAliLogo;

  @NonNull
  public final AppCompatImageView ivCmbLogo;

  @NonNull
  public final AppCompatImageView ivHuluLogo;

  @NonNull
  public final AppCompatTextView orderMoney;

  /**
   * Though named with a tv prefix, tvAliPay, tvCmbPay and tvHuluPay are RelativeLayout, and the
   * views at their ids must be RelativeLayouts or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RelativeLayout tvAliPay;

  @NonNull
  public final AppCompatTextView tvAliQrcode;

  @NonNull
  public final AppCompatTextView tvCmbActivity;

  @NonNull
  public final RelativeLayout tvCmbPay;

  @NonNull
  public final AppCompatTextView tvHuluBalance;

  @NonNull
  public final AppCompatTextView tvHuluHint;

  @NonNull
  public final RelativeLayout tvHuluPay;

  @NonNull
  public final AppCompatTextView tvWxPay;

  @NonNull
  public final AppCompatTextView tvWxQrcode;

  @NonNull
  public final View viewHuluPayDisable;

  /**
   * Arguments are positional and several neighbours share a type, for example tvAliQrcode and
   * tvCmbActivity are both AppCompatTextView, so swapping two of them still compiles but binds
   * each field to the other's view.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHulu,
      @NonNull View huluDivider, @NonNull AppCompatImageView ivAliLogo,
      @NonNull AppCompatImageView ivCmbLogo, @NonNull AppCompatImageView ivHuluLogo,
      @NonNull AppCompatTextView orderMoney, @NonNull RelativeLayout tvAliPay,
      @NonNull AppCompatTextView tvAliQrcode, @NonNull AppCompatTextView tvCmbActivity,
      @NonNull RelativeLayout tvCmbPay, @NonNull AppCompatTextView tvHuluBalance,
      @NonNull AppCompatTextView tvHuluHint, @NonNull RelativeLayout tvHuluPay,
      @NonNull AppCompatTextView tvWxPay, @NonNull AppCompatTextView tvWxQrcode,
      @NonNull View viewHuluPayDisable) {
    this.rootView = rootView;
    this.flHulu = flHulu;
    this.huluDivider = huluDivider;
    this.ivAliLogo = ivAliLogo;
    this.ivCmbLogo = ivCmbLogo;
    this.ivHuluLogo = ivHuluLogo;
    this.orderMoney = orderMoney;
    this.tvAliPay = tvAliPay;
    this.tvAliQrcode = tvAliQrcode;
    this.tvCmbActivity = tvCmbActivity;
    this.tvCmbPay = tvCmbPay;
    this.tvHuluBalance = tvHuluBalance;
    this.tvHuluHint = tvHuluHint;
    this.tvHuluPay = tvHuluPay;
    this.tvWxPay = tvWxPay;
    this.tvWxQrcode = tvWxQrcode;
    this.viewHuluPayDisable = viewHuluPayDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // All sixteen lookups must succeed before the constructor runs; the first null exits the
    // block, and every id after it is never looked up.
    missingId: {
      id = R.id.fl_hulu;
      FrameLayout flHulu = ViewBindings.findChildViewById(rootView, id);
      if (flHulu == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order, which keeps the error message
      // pointing at the earliest missing view in that order.
      id = R.id.hulu_divider;
      View huluDivider = ViewBindings.findChildViewById(rootView, id);
      if (huluDivider == null) {
        break missingId;
      }

      id = R.id.iv_ali_logo;
      AppCompatImageView ivAliLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAliLogo == null) {
        break missingId;
      }

      id = R.id.iv_cmb_logo;
      AppCompatImageView ivCmbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCmbLogo == null) {
        break missingId;
      }

      id = R.id.iv_hulu_logo;
      AppCompatImageView ivHuluLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHuluLogo == null) {
        break missingId;
      }

      id = R.id.order_money;
      AppCompatTextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      // Each lookup result is assigned to a typed local, so a view of the wrong class at this id
      // fails here with ClassCastException, not with the missing-view message.
      id = R.id.tv_ali_pay;
      RelativeLayout tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_ali_qrcode;
      AppCompatTextView tvAliQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvAliQrcode == null) {
        break missingId;
      }

      id = R.id.tv_cmb_activity;
      AppCompatTextView tvCmbActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCmbActivity == null) {
        break missingId;
      }

      id = R.id.tv_cmb_pay;
      RelativeLayout tvCmbPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCmbPay == null) {
        break missingId;
      }

      id = R.id.tv_hulu_balance;
      AppCompatTextView tvHuluBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHuluBalance == null) {
        break missingId;
      }

      id = R.id.tv_hulu_hint;
      AppCompatTextView tvHuluHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHuluHint == null) {
        break missingId;
      }

      id = R.id.tv_hulu_pay;
      RelativeLayout tvHuluPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHuluPay == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      AppCompatTextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      id = R.id.tv_wx_qrcode;
      AppCompatTextView tvWxQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvWxQrcode == null) {
        break missingId;
      }

      // Last lookup: if it fails, all fifteen earlier views were found and the message names
      // view_hulu_pay_disable.
      id = R.id.view_hulu_pay_disable;
      View viewHuluPayDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewHuluPayDisable == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityPaymentBinding((LinearLayout) rootView, flHulu, huluDivider, ivAliLogo,
          ivCmbLogo, ivHuluLogo, orderMoney, tvAliPay, tvAliQrcode, tvCmbActivity, tvCmbPay,
          tvHuluBalance, tvHuluHint, tvHuluPay, tvWxPay, tvWxQrcode, viewHuluPayDisable);
    }
    // Converts the id that ended the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
