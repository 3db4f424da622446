/*
 * Connects SettingPhoneBindActivity's annotated fields to the views in its layout and sends the
 * change button's clicks to its onClick. The constructor looks up each view by ID under the given
 * root view. unbind nulls the same fields and detaches the click listener, and may be called only
 * once.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SettingPhoneBindActivity_ViewBinding implements Unbinder {
  private SettingPhoneBindActivity target;

  private View btnChangeView;

  @UiThread
  public SettingPhoneBindActivity_ViewBinding(SettingPhoneBindActivity target) {
    // This one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneBindActivity_ViewBinding(final SettingPhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException naming the field when an ID is missing
    // from the layout, so a renamed ID fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    // The button view is kept separately so unbind can still remove its listener after the field
    // is nulled.
    btnChangeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after a click, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPhoneBindActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomDivider = null;
    target.toolbarLayout = null;
    target.ivIcon = null;
    target.tvHint = null;
    target.btnChange = null;

    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
