/*
 * Binds CheckinDialog's five view fields from a root view and sends taps on cancel and check-in to
 * its onClick through debouncing listeners. unbind clears the fields, removes both listeners and
 * throws if the bindings were already cleared. The two clickable views are held separately so
 * their listeners can still be removed after the dialog's fields are nulled.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class CheckinDialog_ViewBinding implements Unbinder {
    private CheckinDialog target;

    private View checkInView;
    private View cancelView;

    /**
     * A missing id or a wrong view type stops binding with an exception that names the field.
     */
    @UiThread
    public CheckinDialog_ViewBinding(final CheckinDialog target, View source) {
        this.target = target;

        View view;
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.rv_store = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rv_store'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_in, "field 'tv_check_in' and method 'onClick'");
        target.tv_check_in = Utils.castView(view, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
        checkInView = view;
        // Setting this listener makes tv_check_in clickable; setupViews later turns that off when
        // the amount exceeds 2000.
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
        CheckinDialog target = this.target;
        // A null target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_hint = null;
        target.rv_store = null;
        target.tv_cancel = null;
        target.tv_check_in = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        checkInView.setOnClickListener(null);
        checkInView = null;
    }
}
