/*
 * Connects the notice activity's toolbar, contact text and notice image to their views by id and
 * nulls them again on unbind. Lookups throw when a view is absent or of another type.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class CashNoticeActivity_ViewBinding implements Unbinder {
  private CashNoticeActivity target;

  @UiThread
  public CashNoticeActivity_ViewBinding(CashNoticeActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashNoticeActivity_ViewBinding(CashNoticeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_call_service = Utils.findRequiredViewAsType(source, R.id.tv_call_service, "field 'tv_call_service'", AppCompatTextView.class);
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashNoticeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_call_service = null;
    target.iv_notice = null;
  }
}
