/*
 * Wires BlurDialogActivity from a root view, which defaults to the window's decor view. The tip
 * view becomes the blurLayout field, and both the tip and the close button get debouncing
 * listeners that forward the clicked view to onViewClicked. unbind clears the field and both
 * listeners and refuses a second call.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class BlurDialogActivity_ViewBinding implements Unbinder {
  private BlurDialogActivity target;

  /**
   * Both clicked views are kept so unbind can detach their listeners. The close button has no
   * field in the activity.
   */
  private View viewBlurTips;

  private View viewBlurClose;

  @UiThread
  public BlurDialogActivity_ViewBinding(BlurDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlurDialogActivity_ViewBinding(final BlurDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.blur_tips, "field 'blurLayout' and method 'onViewClicked'");
    target.blurLayout = Utils.castView(view, R.id.blur_tips, "field 'blurLayout'", TextView.class);
    viewBlurTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blur_close, "method 'onViewClicked'");
    viewBlurClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlurDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurLayout = null;

    // Listeners are removed after the target is nulled. Both views still hold listeners that
    // reference the activity until this point.
    viewBlurTips.setOnClickListener(null);
    viewBlurTips = null;
    viewBlurClose.setOnClickListener(null);
    viewBlurClose = null;
  }
}
