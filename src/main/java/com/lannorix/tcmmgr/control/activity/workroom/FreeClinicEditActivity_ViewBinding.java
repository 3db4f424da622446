/*
 * Wires FreeClinicEditActivity's seven view fields to its layout and clears them again. The
 * constructors look up each id under a root view and assign the typed view. unbind nulls the same
 * fields and refuses to run twice.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class FreeClinicEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  private FreeClinicEditActivity target;

  @UiThread
  public FreeClinicEditActivity_ViewBinding(FreeClinicEditActivity target) {
    // Searches from the decor view, so setContentView must already have been called, as the
    // activity's onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClinicEditActivity_ViewBinding(FreeClinicEditActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.etSubjects = Utils.findRequiredViewAsType(source, R.id.et_subjects, "field 'etSubjects'", AppCompatEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeClinicEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.etContent = null;
    target.tvNumber = null;
    target.etSubjects = null;
    target.etDate = null;
    target.etAddress = null;
    target.btnSave = null;
  }
}
