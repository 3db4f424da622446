/*
 * Connects the capital overview screen's view fields to their layout views and later clears them
 * again. The one-argument constructor takes the activity's window decor view as the search root
 * and hands off to the two-argument constructor, which assigns each field from that root. unbind
 * then nulls the stored target and every field. Lookups must run after the layout is in place,
 * because each required lookup throws an exception naming the field when the id is absent or its
 * view has another type; unbind may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.piechart.PieGraph;

public class CapitalManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it turns null once unbind has run, which is how a second
   * unbind is detected.
   */
  private CapitalManagerActivity target;

  @UiThread
  public CapitalManagerActivity_ViewBinding(CapitalManagerActivity target) {
    // Searching from the window decor view means the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalManagerActivity_ViewBinding(CapitalManagerActivity target, View source) {
    this.target = target;

    // Each call searches source for the id and casts the view to the given class; the quoted text
    // only appears in the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHuluBalance = Utils.findRequiredViewAsType(source, R.id.tv_hulu_balance, "field 'tvHuluBalance'", AppCompatTextView.class);
    target.tvAvailableCash = Utils.findRequiredViewAsType(source, R.id.tv_available_cash, "field 'tvAvailableCash'", AppCompatTextView.class);
    target.tvBalanceChange = Utils.findRequiredViewAsType(source, R.id.tv_balance_change, "field 'tvBalanceChange'", AppCompatTextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", AppCompatTextView.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", AppCompatTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
    target.tvNoChange = Utils.findRequiredViewAsType(source, R.id.tv_no_change, "field 'tvNoChange'", AppCompatTextView.class);
    target.tvServePhone = Utils.findRequiredViewAsType(source, R.id.tv_serve_phone, "field 'tvServePhone'", TextView.class);
    target.llTakeDrug = Utils.findRequiredViewAsType(source, R.id.ll_take_drug, "field 'llTakeDrug'", LinearLayout.class);
    target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.llLastChange = Utils.findRequiredViewAsType(source, R.id.ll_last_change, "field 'llLastChange'", LinearLayout.class);
    target.pieGraph = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieGraph'", PieGraph.class);
    // Field names here do not follow the ids (tv_all_capital feeds chartCenterTotalCapital), so
    // renaming a layout id or a field means editing this mapping to match.
    target.chartCenterTotalCapital = Utils.findRequiredViewAsType(source, R.id.tv_all_capital, "field 'chartCenterTotalCapital'", TextView.class);
    target.otherCapital = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'otherCapital'", TextView.class);
    target.consultCapital = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'consultCapital'", TextView.class);
    target.prescriptionCapital = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'prescriptionCapital'", TextView.class);
    target.serveCapital = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'serveCapital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalManagerActivity target = this.target;
    // A second call throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding keeps no reference to the activity
    // afterward.
    this.target = null;

    // From here on, every view field listed below reads null in the activity, and any later use of
    // these fields meets null.
    target.toolbar = null;
    target.tvHuluBalance = null;
    target.tvAvailableCash = null;
    target.tvBalanceChange = null;
    target.tvAuthStatus = null;
    target.tvCheckDetail = null;
    target.tvHint = null;
    target.tvNoChange = null;
    target.tvServePhone = null;
    target.llTakeDrug = null;
    target.llCash = null;
    target.ll_notice = null;
    target.llLastChange = null;
    target.pieGraph = null;
    target.chartCenterTotalCapital = null;
    target.otherCapital = null;
    target.consultCapital = null;
    target.prescriptionCapital = null;
    target.serveCapital = null;
  }
}
