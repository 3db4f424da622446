/*
 * Wires each @BindView field of PaymentDeliveryMethodDialog to its view in the inflated layout,
 * and clears those fields again on unbind.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ListViewForScrollView;

public class PaymentDeliveryMethodDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields get filled; unbind sets it to null to mark the bindings as cleared.
   */
  private PaymentDeliveryMethodDialog target;

  @UiThread
  public PaymentDeliveryMethodDialog_ViewBinding(PaymentDeliveryMethodDialog target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with the stated type, and names the
    // field in the error when it is not.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.ivDeliveryWay = Utils.findRequiredViewAsType(source, R.id.iv_delivery_way, "field 'ivDeliveryWay'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.lvDelivery = Utils.findRequiredViewAsType(source, R.id.lv_delivery, "field 'lvDelivery'", ListView.class);
    target.rlCancle = Utils.findRequiredViewAsType(source, R.id.rl_cancle, "field 'rlCancle'", RelativeLayout.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", ScrollView.class);
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDeliveryMethodDialog target = this.target;
    // A second unbind finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight view fields are nulled so the dialog no longer holds the views.
    target.ivCancel = null;
    target.ivPayWay = null;
    target.ivDeliveryWay = null;
    target.tvSure = null;
    target.lvDelivery = null;
    target.rlCancle = null;
    target.svView = null;
    target.lvPayType = null;
  }
}
