/*
 * Connects FreeClinicActivity's view fields to the views of its inflated layout and detaches them
 * again. The constructor looks up each layout id under a root view and stores the typed view in
 * the matching activity field. unbind clears those same fields and may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class FreeClinicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that null is what marks the
   * bindings as gone.
   */
  private FreeClinicActivity target;

  @UiThread
  public FreeClinicActivity_ViewBinding(FreeClinicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClinicActivity_ViewBinding(FreeClinicActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the given type; the quoted field name
    // appears in the exception ButterKnife raises when it does not.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", AppCompatImageView.class);
    target.btnFreeClinic = Utils.findRequiredViewAsType(source, R.id.btn_free_clinic, "field 'btnFreeClinic'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClinicActivity target = this.target;
    // A second unbind reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nestedScrollView = null;
    target.tvContent = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvSubjects = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivQrcode = null;
    target.btnFreeClinic = null;
  }
}
