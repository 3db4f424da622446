/*
 * Assigns PatientDetailActivity's eight annotated view fields from its layout and clears them
 * again in unbind; unlike the register screen's binding, it sets no click listeners.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  private PatientDetailActivity target;

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    // Binds against the decor view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDetailActivity_ViewBinding(PatientDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException here, when the screen opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_store, "field 'tvStore'", TextView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_complaint, "field 'tvComplaint'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_present, "field 'tvPresent'", TextView.class);
    target.tvPast = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_past, "field 'tvPast'", TextView.class);
    target.tvPhysical = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_physical, "field 'tvPhysical'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_patient_d_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_patient_d_pre, "field 'rvPre'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStore = null;
    target.tvComplaint = null;
    target.tvPresent = null;
    target.tvPast = null;
    target.tvPhysical = null;
    target.tvDiagnosis = null;
    target.rvPre = null;
  }
}
