/*
 * Fills and clears the three text-view fields of PublicSystemMenuView for ButterKnife. The
 * constructor looks each view up by id under a source view, and unbind drops the references again.
 * The one-argument constructor uses the target itself as the source.
 */
package com.lannorix.tcmmgr.widget.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PublicSystemMenuView_ViewBinding implements Unbinder {
  private PublicSystemMenuView target;

  @UiThread
  public PublicSystemMenuView_ViewBinding(PublicSystemMenuView target) {
    this(target, target);
  }

  @UiThread
  public PublicSystemMenuView_ViewBinding(PublicSystemMenuView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an AppCompatTextView, and the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", AppCompatTextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSystemMenuView target = this.target;
    // A second unbind call fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLink = null;
    target.tvCopy = null;
  }
}
