/*
 * Connects the six text views of one prescription-list row to the fields of
 * ElectronPrescriptionAdapter.ItemViewHolder, and clears them again when unbind is called. The
 * constructor is meant to run on the UI thread against the inflated row.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ElectronPrescriptionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ElectronPrescriptionAdapter.ItemViewHolder target;

  @UiThread
  public ElectronPrescriptionAdapter$ItemViewHolder_ViewBinding(
      ElectronPrescriptionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout has no view with that id
    // or the view is not a TextView. A layout that lacks one of these six ids cannot be bound at
    // all.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpecialUsage = Utils.findRequiredViewAsType(source, R.id.tv_special_usage, "field 'tvSpecialUsage'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllName = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tvAllName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronPrescriptionAdapter.ItemViewHolder target = this.target;
    // Unbinding is one-shot. A second call finds target already null and throws instead of
    // clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means a later unbind always hits the check above.
    this.target = null;

    target.tvSign = null;
    target.tvName = null;
    target.tvSpecialUsage = null;
    target.tvMeasure = null;
    target.tvPrice = null;
    target.tvAllName = null;
  }
}
