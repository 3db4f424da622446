/*
 * Holds typed references to the views of the activity_pay_result layout under a LinearLayout root:
 * a Button, an ImageView, a nested LinearLayout and four AppCompatTextViews. Callers obtain an
 * instance through either inflate overload, which passes the new tree to bind, or by calling bind
 * on a tree they already have. bind resolves the seven children in a fixed order and throws on the
 * first one missing. All references are final once the private constructor has run.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * getRoot returns this; it is a different view from llPayMethod, which bind finds below the root
   * rather than at it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderInfo;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPayMethod;

  /**
   * The four AppCompatTextView fields require the views at their ids to be that class or a
   * subclass; a plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvOrderPrice;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatTextView tvResultTips;

  /**
   * Called only by bind once every lookup has produced a view.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrderInfo,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llPayMethod,
      @NonNull AppCompatTextView tvOrderPrice, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatTextView tvResultTips) {
    this.rootView = rootView;
    this.btnOrderInfo = btnOrderInfo;
    this.ivStatus = ivStatus;
    this.llPayMethod = llPayMethod;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayment = tvPayment;
    this.tvResultTips = tvResultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places getRoot where it is needed.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it only on request, and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Seven lookups in a fixed order: if btn_order_info and iv_status are found but ll_pay_method
    // is not, bind stops there and reports ll_pay_method.
    missingId: {
      id = R.id.btn_order_info;
      // findChildViewById searches the root's descendants, not the root itself.
      Button btnOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderInfo == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_pay_method;
      LinearLayout llPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      AppCompatTextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      AppCompatTextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, btnOrderInfo, ivStatus,
          llPayMethod, tvOrderPrice, tvOrderStatus, tvPayment, tvResultTips);
    }
    // The id left by the block names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
