/*
 * Assigns the five @BindView fields of ImproveInfoActivity from a root view and clears them again
 * in unbind. Each lookup requires the id to exist with the expected view type, and otherwise fails
 * with the quoted field name.
 */
package com.lannorix.tcmmgr.control.activity.welcome;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ImproveInfoActivity_ViewBinding implements Unbinder {
  private ImproveInfoActivity target;

  @UiThread
  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveInfoActivity_ViewBinding(ImproveInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.doctorSex = Utils.findRequiredViewAsType(source, R.id.edit_sex_name, "field 'doctorSex'", TextView.class);
    target.doctorLevel = Utils.findRequiredViewAsType(source, R.id.edit_level_name, "field 'doctorLevel'", TextView.class);
    target.doctorIdentityDesc = Utils.findRequiredViewAsType(source, R.id.edit_identity_name, "field 'doctorIdentityDesc'", TextView.class);
    target.doctorName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'doctorName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInfoActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.doctorSex = null;
    target.doctorLevel = null;
    target.doctorIdentityDesc = null;
    target.doctorName = null;
  }
}
