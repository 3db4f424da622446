/*
 * Binds each view field of CapitalManagerActivityItemDetailActivity to its layout view by id, and
 * unbind clears those fields again. The one-argument constructor searches the activity window's
 * decor view, and the two-argument constructor searches any given root view.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class CapitalManagerActivityItemDetailActivity_ViewBinding implements Unbinder {
    private CapitalManagerActivityItemDetailActivity target;

    @UiThread
    public CapitalManagerActivityItemDetailActivity_ViewBinding(CapitalManagerActivityItemDetailActivity target) {
        // The decor view covers the activity's whole content, so every bound id is searched within
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapitalManagerActivityItemDetailActivity_ViewBinding(CapitalManagerActivityItemDetailActivity target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", AppCompatTextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", AppCompatTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.icon, "field 'image'", AppCompatImageView.class);
        target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'",
                RelativeLayout.class);
        target.tvRemarkShow = Utils.findRequiredViewAsType(source, R.id.tv_remark_show, "field 'tvRemarkShow'",
                AppCompatTextView.class);
    }

    /**
     * Clears the target first, so a second call finds it null and throws instead of clearing
     * twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CapitalManagerActivityItemDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views; any use of them after
        // unbind sees null.
        target.toolbar = null;
        target.time = null;
        target.name = null;
        target.money = null;
        target.desc = null;
        target.image = null;
        target.rlRemark = null;
        target.tvRemarkShow = null;
    }
}
