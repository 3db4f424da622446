/*
 * Fills each bound view field of RegistrationBriefActivity by looking up its id in a root view,
 * and clears those fields again in unbind.
 */
package com.lannorix.tcmmgr.control.activity.registration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ViewPagerCustom;

public class RegistrationBriefActivity_ViewBinding implements Unbinder {
    private RegistrationBriefActivity target;

    @UiThread
    public RegistrationBriefActivity_ViewBinding(RegistrationBriefActivity target) {
        // With no root given, the activity window's decor view is the view searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationBriefActivity_ViewBinding(RegistrationBriefActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is missing or the
        // view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tabChooseMonth = Utils.findRequiredViewAsType(source, R.id.tab_choose_month, "field 'tabChooseMonth'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPagerCustom.class);
        target.tvCurrentChoose = Utils.findRequiredViewAsType(source, R.id.tv_current_choose, "field 'tvCurrentChoose'", TextView.class);
        target.rcvChoose = Utils.findRequiredViewAsType(source, R.id.rcv_choose, "field 'rcvChoose'", RecyclerView.class);
        target.tvRegDefault = Utils.findRequiredViewAsType(source, R.id.tv_reg_default, "field 'tvRegDefault'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind call finds null and throws
        // instead of clearing twice.
        RegistrationBriefActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvTotalPeople = null;
        target.llAddress = null;
        target.tabChooseMonth = null;
        target.vpPager = null;
        target.tvCurrentChoose = null;
        target.rcvChoose = null;
        target.tvRegDefault = null;
    }
}
