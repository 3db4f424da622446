/*
 * Sets the four view fields of DiagnoseAddressList2Activity from a view tree and clears them
 * again. The one-argument constructor binds against the activity's decor view. unbind nulls every
 * field and may be called only once.
 */
package com.lannorix.tcmmgr.control.activity.me.diagnose;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

/**
 * Binds the views of DiagnoseAddressList2Activity. Each id must exist in the layout set before
 * binding, or binding throws.
 */
public class DiagnoseAddressList2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind sees null and throws.
   */
  private DiagnoseAddressList2Activity target;

  @UiThread
  public DiagnoseAddressList2Activity_ViewBinding(DiagnoseAddressList2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiagnoseAddressList2Activity_ViewBinding(DiagnoseAddressList2Activity target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message; a view of the wrong class also fails
    // the lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDiagnoseAddress = Utils.findRequiredViewAsType(source, R.id.rv_diagnose_address, "field 'rvDiagnoseAddress'", RecyclerView.class);
    target.vAdd = Utils.findRequiredViewAsType(source, R.id.v_add, "field 'vAdd'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseAddressList2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any repeated call.
    this.target = null;

    target.toolbar = null;
    target.rvDiagnoseAddress = null;
    target.vAdd = null;
    target.emptyView = null;
  }
}
