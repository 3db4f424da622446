/*
 * Connects a TakePictureHisAdapter.ViewHolder to its row layout. The constructor looks up each
 * view by id and assigns it to the matching holder field, failing when a view is absent or of the
 * wrong type. unbind clears those fields again. It may run only once, because a second call finds
 * the target already cleared and throws.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class TakePictureHisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakePictureHisAdapter.ViewHolder target;

  @UiThread
  public TakePictureHisAdapter$ViewHolder_ViewBinding(TakePictureHisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view cannot be found.
    target.tvTimeSplit = Utils.findRequiredViewAsType(source, R.id.tv_time_split, "field 'tvTimeSplit'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivPrescription = Utils.findRequiredViewAsType(source, R.id.iv_prescription, "field 'ivPrescription'", ImageView.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // The lookup for viewLine has no type check because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePictureHisAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.tvTimeSplit = null;
    target.tvOrderPrice = null;
    target.tvStatus = null;
    target.ivPrescription = null;
    target.tvPatientInfo = null;
    target.tvOrderSource = null;
    target.tvOrderDate = null;
    target.viewLine = null;
  }
}
