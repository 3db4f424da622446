/*
 * Connects the toolbar and list fields of ConsultInquiryChooseActivity to their views by id, fails
 * at bind time if either one is missing or has another type, and clears both on unbind.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ConsultInquiryChooseActivity_ViewBinding implements Unbinder {
    private ConsultInquiryChooseActivity target;

    /**
     * Looks the views up from the window's decor view.
     */
    @UiThread
    public ConsultInquiryChooseActivity_ViewBinding(ConsultInquiryChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultInquiryChooseActivity_ViewBinding(ConsultInquiryChooseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lvInquiryList = Utils.findRequiredViewAsType(source, R.id.lv_inquiry_list, "field 'lvInquiryList'", ListView.class);
    }

    /**
     * Throws when called a second time, because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConsultInquiryChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lvInquiryList = null;
    }
}
