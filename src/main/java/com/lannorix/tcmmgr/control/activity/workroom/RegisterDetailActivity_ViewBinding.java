/*
 * Connects RegisterDetailActivity's annotated fields to views in its layout and routes the detail
 * button to onViewClicked. The constructor fills every field and attaches the click listener.
 * unbind clears each field and detaches the listener, and it may run only once.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class RegisterDetailActivity_ViewBinding implements Unbinder {
  private RegisterDetailActivity target;

  private View detailButtonView;

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_date, "field 'date'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_store, "field 'store'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_num, "field 'num'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_cost, "field 'cost'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.tv_rg_detail_create, "field 'createDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rg_detail, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    detailButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap starts
    // AcceptRegisterActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDetailActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.date = null;
    target.store = null;
    target.num = null;
    target.cost = null;
    target.createDate = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    detailButtonView.setOnClickListener(null);
    detailButtonView = null;
  }
}
