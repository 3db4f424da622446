/*
 * Connects ConsiliaPrescriptionPhotoPagerActivity's counter text, delete text and toolbar fields
 * to views in its layout, and sends taps on the delete text to the activity's onClick(). The
 * binding keeps the delete view so unbind can detach its listener. unbind clears the activity's
 * fields, and a second call throws because target is already null.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * Consilia prescription photo pager activity view binding.
 */
public class ConsiliaPrescriptionPhotoPagerActivity_ViewBinding implements Unbinder {
    private ConsiliaPrescriptionPhotoPagerActivity target;

    private View deleteView;

    @UiThread
    public ConsiliaPrescriptionPhotoPagerActivity_ViewBinding(ConsiliaPrescriptionPhotoPagerActivity target) {
        // Without an explicit root, views are looked up under the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsiliaPrescriptionPhotoPagerActivity_ViewBinding(final ConsiliaPrescriptionPhotoPagerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout.
        target.tvCurrentItem = Utils.findRequiredViewAsType(source, R.id.tv_current_item, "field 'tvCurrentItem'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", AppCompatTextView.class);
        this.deleteView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsiliaPrescriptionPhotoPagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentItem = null;
        target.tvDelete = null;
        target.toolbar = null;

        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
