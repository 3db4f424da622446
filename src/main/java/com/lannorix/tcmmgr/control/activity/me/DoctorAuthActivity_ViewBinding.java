/*
 * Connects DoctorAuthActivity's bound view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity's decor view; the two-argument
 * constructor assigns each field by id and checks its type. unbind sets every field to null and
 * can run only once.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class DoctorAuthActivity_ViewBinding implements Unbinder {
  private DoctorAuthActivity target;

  @UiThread
  public DoctorAuthActivity_ViewBinding(DoctorAuthActivity target) {
    // Uses the window's decor view as the root, so every bound view must already be in the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAuthActivity_ViewBinding(DoctorAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change fails at bind time, not at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.authHint = Utils.findRequiredViewAsType(source, R.id.auth_hint, "field 'authHint'", LinearLayout.class);
    target.approveContent = Utils.findRequiredViewAsType(source, R.id.approve_content, "field 'approveContent'", TextView.class);
    target.deleteFirstImage = Utils.findRequiredViewAsType(source, R.id.delete_first_image, "field 'deleteFirstImage'", ImageView.class);
    target.deleteSecondImage = Utils.findRequiredViewAsType(source, R.id.delete_second_image, "field 'deleteSecondImage'", ImageView.class);
    target.tvUploadExample = Utils.findRequiredViewAsType(source, R.id.tv_upload_example, "field 'tvUploadExample'", TextView.class);
    target.rlSecondImg = Utils.findRequiredViewAsType(source, R.id.rl_second_img, "field 'rlSecondImg'", RelativeLayout.class);
    target.firstUploadImage = Utils.findRequiredViewAsType(source, R.id.auth_upload_img, "field 'firstUploadImage'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.secondUploadImage = Utils.findRequiredViewAsType(source, R.id.auth_upload_img2, "field 'secondUploadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAuthActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.authHint = null;
    target.approveContent = null;
    target.deleteFirstImage = null;
    target.deleteSecondImage = null;
    target.tvUploadExample = null;
    target.rlSecondImg = null;
    target.firstUploadImage = null;
    target.btnSubmit = null;
    target.secondUploadImage = null;
  }
}
