/*
 * Connects ChooseCommonPrescriptionActivity to its layout by assigning the toolbar, the list and
 * the empty view to the activity's fields, and clears them again in unbind.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public class ChooseCommonPrescriptionActivity_ViewBinding implements Unbinder {
  private ChooseCommonPrescriptionActivity target;

  @UiThread
  public ChooseCommonPrescriptionActivity_ViewBinding(ChooseCommonPrescriptionActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCommonPrescriptionActivity_ViewBinding(ChooseCommonPrescriptionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommonPrescriptionActivity target = this.target;
    // A second call throws because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
