/*
 * Connects the five views of one row of RegistrationPeopleAdapter to its ViewHolder fields and
 * detaches them again. The constructor finds each view by id in the row and stores it on the
 * holder. unbind clears those fields and the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package com.lannorix.tcmmgr.control.adapter.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegistrationPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RegistrationPeopleAdapter.ViewHolder target;

    @UiThread
    public RegistrationPeopleAdapter$ViewHolder_ViewBinding(RegistrationPeopleAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the requested type. The clickable row root is bound as a ConstraintLayout.
        target.lldata = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'lldata'", ConstraintLayout.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegistrationPeopleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lldata = null;
        target.tvPeople = null;
        target.tvHospital = null;
        target.tvStore = null;
        target.tvMoment = null;
    }
}
