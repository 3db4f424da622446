/*
 * Connects the consultation detail screen's fields to views in its layout and clears them again.
 * The single-argument constructor takes the activity's window decor view as the root and defers to
 * the two-argument constructor, which assigns every field by id. unbind nulls the stored target
 * and then each field. Each required lookup throws when its id is missing from the root or its
 * view is not of the expected type, so the layout must contain every id listed here.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class CapitalManagerConsultItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; unbind sets it to null, which makes a repeated unbind throw.
   */
  private CapitalManagerConsultItemDetailActivity target;

  @UiThread
  public CapitalManagerConsultItemDetailActivity_ViewBinding(CapitalManagerConsultItemDetailActivity target) {
    // Using the decor view as the root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalManagerConsultItemDetailActivity_ViewBinding(CapitalManagerConsultItemDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // bottomDivider is typed as a plain View, so it is looked up without a cast class.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", AppCompatTextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", AppCompatTextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", AppCompatTextView.class);
    target.tvConsultCost = Utils.findRequiredViewAsType(source, R.id.tv_consult_cost, "field 'tvConsultCost'", AppCompatTextView.class);
    target.tvConsultStatus = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'tvConsultStatus'", AppCompatTextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", AppCompatTextView.class);
    // llItems and scrollView are required too, so a layout lacking either fails the whole bind.
    target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalManagerConsultItemDetailActivity target = this.target;
    // This guard makes unbind single-use per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, every field listed here reads null in the activity.
    target.toolbar = null;
    target.bottomDivider = null;
    target.toolbarLayout = null;
    target.icon = null;
    target.name = null;
    target.money = null;
    target.desc = null;
    target.tvGetTime = null;
    target.rlType = null;
    target.tvPatientName = null;
    target.tvConsultCost = null;
    target.tvConsultStatus = null;
    target.tvReceiveTime = null;
    target.llItems = null;
    target.scrollView = null;
  }
}
