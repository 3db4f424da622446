/*
 * Finds the type, content and expand-toggle TextViews and the ConstraintLayout Group of a
 * PatientDetailAdapter row, stores them in the holder, and clears them on unbind. ButterKnife.bind
 * in the holder's constructor creates it. Each lookup throws, naming the field, if the id is
 * missing from the row or the view has another type.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PatientDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientDetailAdapter.MyViewHolder target;

  @UiThread
  public PatientDetailAdapter$MyViewHolder_ViewBinding(PatientDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.extend = Utils.findRequiredViewAsType(source, R.id.tv_adp_detail_pre_extend, "field 'extend'", TextView.class);
    target.preType = Utils.findRequiredViewAsType(source, R.id.tv_adp_patient_detail_pre_type, "field 'preType'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_adp_patient_detail_pre_content, "field 'content'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_adp_patient_detail, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailAdapter.MyViewHolder target = this.target;
    // Only the first unbind succeeds; a repeat finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extend = null;
    target.preType = null;
    target.content = null;
    target.group = null;
  }
}
