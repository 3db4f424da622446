/*
 * Fills and clears the @BindView fields of PrescriptionDetailActivity: the constructor looks up
 * each view by id in a source view and assigns it, failing if a view is missing or of the wrong
 * type. unbind nulls them again, and can run only once.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  private PrescriptionDetailActivity target;

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    // With no explicit source, lookups start from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target, View source) {
    this.target = target;

    // Each lookup names the field so a missing or mistyped view produces an error naming it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvPatientName = null;
    target.tvPrice = null;
    target.tvRemark = null;
  }
}
