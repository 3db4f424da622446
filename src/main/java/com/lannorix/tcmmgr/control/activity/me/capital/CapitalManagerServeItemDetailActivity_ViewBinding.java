/*
 * Connects each @BindView field of the money-detail activity to its view, looked up by id under a
 * root view, and nulls every field again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set. Each lookup throws when the id
 * is absent or the view is of another type, so a layout change surfaces at bind time rather than
 * as a later null. The field list must mirror the annotated fields in the activity one for one.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;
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
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public class CapitalManagerServeItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private CapitalManagerServeItemDetailActivity target;

  @UiThread
  public CapitalManagerServeItemDetailActivity_ViewBinding(CapitalManagerServeItemDetailActivity target) {
    // getDecorView covers the whole window, including the toolbar inside the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalManagerServeItemDetailActivity_ViewBinding(CapitalManagerServeItemDetailActivity target,
      View source) {
    this.target = target;

    // The string names the field in the error message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    // The field avater is bound to R.id.icon; the id and field names differ.
    target.avater = Utils.findRequiredViewAsType(source, R.id.icon, "field 'avater'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.orderTimeShow = Utils.findRequiredViewAsType(source, R.id.order_time_show, "field 'orderTimeShow'", AppCompatTextView.class);
    target.amountShow = Utils.findRequiredViewAsType(source, R.id.amount_show, "field 'amountShow'", AppCompatTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", AppCompatTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", AppCompatTextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    target.tvTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_type_show, "field 'tvTypeShow'", AppCompatTextView.class);
    // The list must be the ListViewForScrollView subtype; a plain ListView under this id fails the
    // type check.
    target.lvDiffPrice = Utils.findRequiredViewAsType(source, R.id.lv_diff_price, "field 'lvDiffPrice'", ListViewForScrollView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalManagerServeItemDetailActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.time = null;
    target.avater = null;
    target.name = null;
    target.money = null;
    target.image = null;
    target.orderTimeShow = null;
    target.amountShow = null;
    target.orderTime = null;
    target.amount = null;
    target.desc = null;
    target.rlBottom = null;
    target.rlType = null;
    target.rlAmount = null;
    target.ivArrow = null;
    target.tvTypeShow = null;
    target.lvDiffPrice = null;
    target.scrollView = null;
  }
}
