/*
 * Binds DeleteCollectDialog's three view fields from a root view and routes taps on tv_delete to
 * its onClick; bottom is looked up but gets no listener. unbind clears the fields and the one
 * listener, and throws on a second call.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class DeleteCollectDialog_ViewBinding implements Unbinder {
    private DeleteCollectDialog target;

    private View deleteView;

    @UiThread
    public DeleteCollectDialog_ViewBinding(final DeleteCollectDialog target, View source) {
        this.target = target;

        View view;
        // Required even without a click handler, so the layout must contain the bottom id.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        deleteView = view;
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
        DeleteCollectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom = null;
        target.tv_content = null;
        target.tv_delete = null;

        // Removed through the saved view, because the dialog's field is already null.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
