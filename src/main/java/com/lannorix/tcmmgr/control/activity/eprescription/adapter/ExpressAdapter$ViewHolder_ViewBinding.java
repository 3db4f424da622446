/*
 * Binds the four row views of ExpressAdapter.ViewHolder to their layout ids and clears them again
 * on unbind. The constructor fills each holder field from source, and each lookup throws if the
 * view is absent or is of another type. unbind drops the holder, so a second call throws.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ExpressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressAdapter.ViewHolder holder;

  @UiThread
  public ExpressAdapter$ViewHolder_ViewBinding(ExpressAdapter.ViewHolder holder, View source) {
    // The holder is kept so that unbind can null out the same holder's fields later.
    this.holder = holder;

    holder.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", AppCompatTextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    holder.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    holder.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call fails the check above.
    this.holder = null;

    holder.tvPayMethod = null;
    holder.tvDesc = null;
    holder.ivCheck = null;
    holder.llPay = null;
  }
}
