/*
 * Binds and clears RegistrationCalenderFragment's calendar view field, looking up its id in the
 * given root view.
 */
package com.lannorix.tcmmgr.control.activity.registration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.RegisteredCalendarView;

public class RegistrationCalenderFragment_ViewBinding implements Unbinder {
    private RegistrationCalenderFragment target;

    @UiThread
    public RegistrationCalenderFragment_ViewBinding(RegistrationCalenderFragment target, View source) {
        this.target = target;

        target.regisgerView = Utils.findRequiredViewAsType(source, R.id.regisger_view, "field 'regisgerView'", RegisteredCalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the field, so calling unbind twice throws instead of clearing
        // twice.
        RegistrationCalenderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regisgerView = null;
    }
}
