/*
 * Looks up ShotcutEditContentActivity's view fields by id in the given root view and routes its
 * clicks. The delete row calls target.onClick(), and the confirm text calls target.onClick(View).
 * Both clicked views are kept so that unbind can detach their listeners, clear every field and
 * refuse a second call.
 */
package com.lannorix.tcmmgr.control.activity.followup.shotcut;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ShotcutEditContentActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as released.
     */
    private ShotcutEditContentActivity target;

    /**
     * Kept only so unbind can remove the delete row's listener.
     */
    private View viewLlDeleteShotcut;

    private View viewTvSure;

    @UiThread
    public ShotcutEditContentActivity_ViewBinding(ShotcutEditContentActivity target) {
        // Searches the window's decor view, so it only finds the views after setContentView has
        // put them there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShotcutEditContentActivity_ViewBinding(final ShotcutEditContentActivity target,
            View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field when the id is absent or the
        // view is of the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_delete_shotcut, "field 'llDeleteShotcut' and method 'onClick'");
        target.llDeleteShotcut = Utils.castView(view, R.id.ll_delete_shotcut, "field 'llDeleteShotcut'", LinearLayout.class);
        viewLlDeleteShotcut = view;
        // The debouncing listener ignores rapid repeat taps, so one tap gives one confirmation
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, so the activity's switch on its id reaches the confirm
                // branch.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShotcutEditContentActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.titlebar = null;
        target.etContent = null;
        target.llDeleteShotcut = null;
        target.tvNumber = null;
        target.tvSure = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewLlDeleteShotcut.setOnClickListener(null);
        viewLlDeleteShotcut = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;

    }
}
