/*
 * Binds the cancel text and the pay-type RecyclerView of PaymentMethodDialog to their views, and
 * nulls both again on unbind.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  @UiThread
  public PaymentMethodDialog_ViewBinding(PaymentMethodDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlvPay = Utils.findRequiredViewAsType(source, R.id.rlv_pay, "field 'rlvPay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodDialog target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rlvPay = null;
  }
}
