/*
 * Connects SettingAccountBindActivity's annotated fields to the views in its layout and routes
 * clicks on the three binding rows to the activity's onClick. The constructor looks up each view
 * by id under the given root and fails with a message naming the field when a view is missing or
 * has the wrong type. It keeps the three clickable rows so that unbind can detach their listeners.
 * unbind nulls the activity's view fields and the listeners, and it may run only once.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SettingAccountBindActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null state is what marks the bindings as already cleared.
     */
    private SettingAccountBindActivity target;

    /**
     * The clickable rows are kept only so unbind can remove their click listeners.
     */
    private View rlBindPhoneView;
    private View rlBindWxView;
    private View rlBindQqView;

    @UiThread
    public SettingAccountBindActivity_ViewBinding(SettingAccountBindActivity target) {
        // The activity form searches from the window's decor view, so any view in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAccountBindActivity_ViewBinding(final SettingAccountBindActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        // The description string goes into the exception message when the view is absent, and it
        // names both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
        target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        rlBindPhoneView = view;
        // The debouncing listener forwards a quick double tap only once, so one tap cannot start
        // two bind or unbind flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'rlBindWx' and method 'onClick'");
        target.rlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'rlBindWx'", RelativeLayout.class);
        rlBindWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bind_qq, "field 'rlBindQq' and method 'onClick'");
        target.rlBindQq = Utils.castView(view, R.id.rl_bind_qq, "field 'rlBindQq'", RelativeLayout.class);
        rlBindQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAccountBindActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bottomDivider = null;
        target.toolbarLayout = null;
        target.tvBindPhone = null;
        target.rlBindPhone = null;
        target.tvBindWx = null;
        target.rlBindWx = null;
        target.tvBindQq = null;
        target.rlBindQq = null;

        // Removing the listeners drops their reference to the activity, so the rows no longer
        // route clicks to it.
        rlBindPhoneView.setOnClickListener(null);
        rlBindPhoneView = null;
        rlBindWxView.setOnClickListener(null);
        rlBindWxView = null;
        rlBindQqView.setOnClickListener(null);
        rlBindQqView = null;
    }
}
