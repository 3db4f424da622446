/*
 * Connects BindAccountActivity to its layout by looking up each annotated view under a root view
 * and storing it in the activity's fields. The two buttons get debouncing click listeners that
 * forward to the activity's onClick. unbind reverses this, clearing every field and listener so
 * the views no longer reference the activity.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View viewBtByWechat;

  private View viewBtByBrowser;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent from the layout or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_by_wechat, "field 'btByWechat' and method 'onClick'");
    target.btByWechat = Utils.castView(view, R.id.bt_by_wechat, "field 'btByWechat'", AppCompatButton.class);
    // The button view is kept so unbind can remove its listener later.
    viewBtByWechat = view;
    // Repeated fast taps are debounced, then the tapped view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_by_browser, "field 'btByBrowser' and method 'onClick'");
    target.btByBrowser = Utils.castView(view, R.id.bt_by_browser, "field 'btByBrowser'", AppCompatButton.class);
    viewBtByBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomDivider = null;
    target.toolbarLayout = null;
    target.btByWechat = null;
    target.btByBrowser = null;

    // Removing the listeners drops the anonymous classes that still hold the final target
    // reference.
    viewBtByWechat.setOnClickListener(null);
    viewBtByWechat = null;
    viewBtByBrowser.setOnClickListener(null);
    viewBtByBrowser = null;
  }
}
