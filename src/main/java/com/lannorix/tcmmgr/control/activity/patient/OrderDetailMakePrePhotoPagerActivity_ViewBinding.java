/*
 * Fills the four view fields of OrderDetailMakePrePhotoPagerActivity by id and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view. Lookups throw
 * when an id is missing or its view is of another class, and unbind throws if it is called a
 * second time.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class OrderDetailMakePrePhotoPagerActivity_ViewBinding implements Unbinder {
  private OrderDetailMakePrePhotoPagerActivity target;

  @UiThread
  public OrderDetailMakePrePhotoPagerActivity_ViewBinding(OrderDetailMakePrePhotoPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailMakePrePhotoPagerActivity_ViewBinding(OrderDetailMakePrePhotoPagerActivity target, View source) {
    this.target = target;

    target.topTitleName = Utils.findRequiredViewAsType(source, R.id.top_title_name, "field 'topTitleName'", AppCompatTextView.class);
    target.bottomTitleName = Utils.findRequiredViewAsType(source, R.id.bottom_title_name, "field 'bottomTitleName'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCurrentItem = Utils.findRequiredViewAsType(source, R.id.tv_current_item, "field 'tvCurrentItem'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailMakePrePhotoPagerActivity target = this.target;
    // A null target marks that unbind already ran. The target is cleared before the fields, so a
    // repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleName = null;
    target.bottomTitleName = null;
    target.toolbar = null;
    target.tvCurrentItem = null;
  }
}
