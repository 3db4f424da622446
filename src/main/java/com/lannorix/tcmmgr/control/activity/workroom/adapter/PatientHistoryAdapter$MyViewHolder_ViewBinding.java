/*
 * Binds the info, num and date TextViews of a PatientHistoryAdapter row into its holder and
 * releases them again. ButterKnife.bind in the holder's constructor creates it. Each lookup
 * throws, naming the field, if the id is absent or the view is not a TextView.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PatientHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientHistoryAdapter.MyViewHolder target;

  @UiThread
  public PatientHistoryAdapter$MyViewHolder_ViewBinding(PatientHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.info = Utils.findRequiredViewAsType(source, R.id.adp_patient_info, "field 'info'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.adp_patient_num, "field 'num'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.adp_patient_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.num = null;
    target.date = null;
  }
}
