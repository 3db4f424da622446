/*
 * Binds four views of an InviteXiaoAnActivity to its fields and clears them again. Either
 * constructor looks up each view by id inside a source view and assigns it to the target; the
 * one-argument form uses the activity window's decor view as that source. The binding must be
 * built after the layout holding these ids is set, because every lookup is required and fails on a
 * missing or wrongly typed view. unbind nulls the same fields and drops the target, so a second
 * unbind call throws IllegalStateException.
 */
package com.lannorix.tcmmgr.control.activity.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public class InviteXiaoAnActivity_ViewBinding implements Unbinder {
    private InviteXiaoAnActivity target;

    @UiThread
    public InviteXiaoAnActivity_ViewBinding(InviteXiaoAnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteXiaoAnActivity_ViewBinding(InviteXiaoAnActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btInvite = Utils.findRequiredViewAsType(source, R.id.bt_invite, "field 'btInvite'", Button.class);
        target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", TextView.class);
        target.invitedGridView = Utils.findRequiredViewAsType(source, R.id.gv_invited, "field 'invitedGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteXiaoAnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btInvite = null;
        target.inviteCount = null;
        target.invitedGridView = null;
    }
}
