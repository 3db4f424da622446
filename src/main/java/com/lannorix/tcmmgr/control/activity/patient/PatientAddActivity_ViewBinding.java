/*
 * Connects PatientAddActivity's @BindView fields to views in its layout and clears them again.
 * Each lookup throws when an id is missing or its view has another type, so the layout and the
 * fields must stay in step. unbind nulls every bound field and works once; a second call throws
 * IllegalStateException.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PatientAddActivity_ViewBinding implements Unbinder {
  private PatientAddActivity target;

  @UiThread
  public PatientAddActivity_ViewBinding(PatientAddActivity target) {
    // The decor view holds the whole window, so every id set through setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAddActivity_ViewBinding(PatientAddActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.spredSelfGuide = Utils.findRequiredViewAsType(source, R.id.tv_spred_self_guide, "field 'spredSelfGuide'", TextView.class);
    target.twoDimensionCode = Utils.findRequiredViewAsType(source, R.id.two_dimension_code, "field 'twoDimensionCode'", ImageView.class);
    target.tvAuthStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_info, "field 'tvAuthStatusInfo'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches a repeated unbind.
    this.target = null;

    target.toolbar = null;
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.spredSelfGuide = null;
    target.twoDimensionCode = null;
    target.tvAuthStatusInfo = null;
    target.toolbarLayout = null;
  }
}
