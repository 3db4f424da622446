/*
 * Connects AccountCleanDialog's annotated fields to the views inside a given root and routes four
 * of those views to its onClick. The constructor does every lookup and installs every listener at
 * once; unbind reverses this by clearing the dialog's fields and the listeners, and it may run
 * only once. The four clickable views are kept in their own fields so their listeners can still be
 * removed after the dialog's references are nulled.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class AccountCleanDialog_ViewBinding implements Unbinder {
    private AccountCleanDialog target;

    private View bottomView;
    private View cancelView;
    private View cleanView;
    private View sendCodeView;

    /**
     * Each required lookup fails with an exception naming the field when the id is absent or has
     * the wrong type, so the layout must contain all seven ids.
     */
    @UiThread
    public AccountCleanDialog_ViewBinding(final AccountCleanDialog target, View source) {
        this.target = target;

        View view;
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a quick double tap on send calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bottom is kept as a plain View; a click on it dismisses the dialog, just like cancel.
        view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
        target.bottom = view;
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCleanDialog target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.et_code = null;
        target.tv_send_time = null;
        target.tv_send_code = null;
        target.tv_cancel = null;
        target.tv_clean = null;
        target.bottom = null;

        // Listeners are removed through the saved views, not through the dialog's fields, which
        // were just set to null.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
