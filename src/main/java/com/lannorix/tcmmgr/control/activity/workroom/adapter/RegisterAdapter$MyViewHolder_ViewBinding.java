/*
 * Fills the four text views of a registration row holder by id (name, number, date, state) and
 * sets them back to null in unbind(). Each lookup throws if its id is missing from the row or the
 * view is not a TextView. A second unbind() finds the target already null and throws.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegisterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RegisterAdapter.MyViewHolder target;

  @UiThread
  public RegisterAdapter$MyViewHolder_ViewBinding(RegisterAdapter.MyViewHolder target, View source) {
    this.target = target;

    // These field names must match RegisterAdapter.MyViewHolder's fields, which stay
    // package-private so this class can assign them.
    target.name = Utils.findRequiredViewAsType(source, R.id.adp_register_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.adp_register_num, "field 'num'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.adp_register_date, "field 'date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.adp_register_state, "field 'state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.date = null;
    target.state = null;
  }
}
