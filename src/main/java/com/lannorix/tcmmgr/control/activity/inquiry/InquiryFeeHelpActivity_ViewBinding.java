/*
 * Binds the title text view and the toolbar of InquiryFeeHelpActivity by id into its fields, and
 * clears them again in unbind.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryFeeHelpActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, and checked to reject a second unbind.
   */
  private InquiryFeeHelpActivity target;

  @UiThread
  public InquiryFeeHelpActivity_ViewBinding(InquiryFeeHelpActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryFeeHelpActivity_ViewBinding(InquiryFeeHelpActivity target, View source) {
    this.target = target;

    // No click handling is bound here, so unbind has only fields to clear.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryFeeHelpActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
  }
}
