/*
 * Connects the three views of one payment-method row to the fields of
 * PayMethodDialogAdapter.ViewHolder and detaches them again. The constructor looks up each view by
 * id in the row and stores it on the holder, and unbind clears those fields; unbind may run only
 * once.
 */
package com.lannorix.tcmmgr.control.adapter.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PayMethodDialogAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PayMethodDialogAdapter.ViewHolder target;

    @UiThread
    public PayMethodDialogAdapter$ViewHolder_ViewBinding(PayMethodDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the row or the view has another type.
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", AppCompatTextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayMethodDialogAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayMethod = null;
        target.checkbox = null;
        target.llPay = null;
    }
}
