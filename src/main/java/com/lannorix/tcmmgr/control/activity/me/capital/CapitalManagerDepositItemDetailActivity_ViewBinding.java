/*
 * Assigns the deposit detail screen's toolbar and four text fields from its layout and clears them
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument constructor does the lookups. Each lookup throws if its id is missing or its view
 * is of another type.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class CapitalManagerDepositItemDetailActivity_ViewBinding implements Unbinder {
  private CapitalManagerDepositItemDetailActivity target;

  @UiThread
  public CapitalManagerDepositItemDetailActivity_ViewBinding(CapitalManagerDepositItemDetailActivity target) {
    // The content view must be set before this runs, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalManagerDepositItemDetailActivity_ViewBinding(CapitalManagerDepositItemDetailActivity target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to the class given.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalManagerDepositItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the guard above instead of repeating
    // the clearing.
    this.target = null;

    target.toolbar = null;
    target.time = null;
    target.name = null;
    target.money = null;
    target.desc = null;
  }
}
