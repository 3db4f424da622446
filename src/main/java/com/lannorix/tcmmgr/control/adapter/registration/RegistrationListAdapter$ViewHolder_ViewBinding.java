/*
 * Connects the four views of one registration row to the fields of
 * RegistrationListAdapter.ViewHolder and detaches them again. The constructor looks up each view
 * by id in the given row and stores it on the holder. unbind nulls those fields and the stored
 * holder, so a second call throws IllegalStateException.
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

public class RegistrationListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RegistrationListAdapter.ViewHolder target;

    @UiThread
    public RegistrationListAdapter$ViewHolder_ViewBinding(RegistrationListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type stops binding with an exception that names the
        // quoted field.
        target.cvItemRoot = Utils.findRequiredViewAsType(source, R.id.cv_item_root, "field 'cvItemRoot'", ConstraintLayout.class);
        target.personInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'personInfo'", TextView.class);
        target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvItemStatus'", TextView.class);
        target.registrationInfo = Utils.findRequiredViewAsType(source, R.id.tv_registration_info, "field 'registrationInfo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegistrationListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvItemRoot = null;
        target.personInfo = null;
        target.tvItemStatus = null;
        target.registrationInfo = null;
    }
}
