/*
 * Wires the info, num and date TextViews of a PatientAdapter row into its holder and releases them
 * again. ButterKnife.bind in the holder's constructor creates this object, and unbind() nulls the
 * same fields.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PatientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientAdapter.MyViewHolder target;

  @UiThread
  public PatientAdapter$MyViewHolder_ViewBinding(PatientAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.info = Utils.findRequiredViewAsType(source, R.id.adp_patient_info, "field 'info'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.adp_patient_num, "field 'num'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.adp_patient_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.num = null;
    target.date = null;
  }
}
