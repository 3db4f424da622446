/*
 * Looks up ShotcutManagerActivity's list, add row, toolbar and empty view by id and sends add-row
 * taps to target.onClick(). unbind clears these fields, removes the row's listener and throws if
 * called a second time.
 */
package com.lannorix.tcmmgr.control.activity.followup.shotcut;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public class ShotcutManagerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ShotcutManagerActivity target;

    /**
     * Kept only so unbind can remove the add row's click listener.
     */
    private View viewLlShorcut;

    @UiThread
    public ShotcutManagerActivity_ViewBinding(ShotcutManagerActivity target) {
        // Uses the decor view as the root, so it must run after the activity's content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShotcutManagerActivity_ViewBinding(final ShotcutManagerActivity target, View source) {
        this.target = target;

        View view;
        target.xrvView = Utils.findRequiredViewAsType(source, R.id.xrv_view, "field 'xrvView'", XRecyclerView.class);
        // One lookup serves both the field and the click handler, so a missing id fails with both
        // named in the message.
        view = Utils.findRequiredView(source, R.id.ll_shorcut, "field 'llShorcut' and method 'onClick'");
        target.llShorcut = Utils.castView(view, R.id.ll_shorcut, "field 'llShorcut'", LinearLayout.class);
        viewLlShorcut = view;
        // The debouncing listener ignores rapid repeat taps, so one tap opens one add dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.evView = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'evView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShotcutManagerActivity target = this.target;
        // A second unbind throws here instead of acting on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrvView = null;
        target.llShorcut = null;
        target.toolbar = null;
        target.evView = null;

        // Detaching the listener stops later taps from calling into the released activity.
        viewLlShorcut.setOnClickListener(null);
        viewLlShorcut = null;

    }
}
