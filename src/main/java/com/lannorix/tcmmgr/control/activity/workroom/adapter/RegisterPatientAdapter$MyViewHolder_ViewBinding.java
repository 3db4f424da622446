/*
 * Finds the name, sex, age and phone text views of a patient row by id and assigns them to a
 * RegisterPatientAdapter.MyViewHolder; unbind() sets those fields and the stored holder to null. A
 * lookup throws when the id is missing or the view is not a TextView, and its message names the
 * field. Calling unbind() twice throws because the stored holder is already null.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegisterPatientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RegisterPatientAdapter.MyViewHolder target;

  @UiThread
  public RegisterPatientAdapter$MyViewHolder_ViewBinding(RegisterPatientAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.adp_register_p_name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.adp_register_p_sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.adp_register_p_age, "field 'age'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.adp_register_p_phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPatientAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sex = null;
    target.age = null;
    target.phone = null;
  }
}
