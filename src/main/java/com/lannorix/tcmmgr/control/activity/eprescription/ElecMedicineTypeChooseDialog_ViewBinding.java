/*
 * Assigns the dialog's toolbar, progress bar and list fields from views found by id under a given
 * root, and clears them again in unbind. Each lookup throws if its id is missing or the view has
 * another type, naming the field in the message. unbind may run only once.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public class ElecMedicineTypeChooseDialog_ViewBinding implements Unbinder {
  private ElecMedicineTypeChooseDialog target;

  @UiThread
  public ElecMedicineTypeChooseDialog_ViewBinding(ElecMedicineTypeChooseDialog target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ProgressBar.class);
    target.xrvView = Utils.findRequiredViewAsType(source, R.id.xrv_view, "field 'xrvView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElecMedicineTypeChooseDialog target = this.target;
    // The target is checked and then cleared before the fields are nulled, so a second unbind
    // throws instead of acting on a stale dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivProgress = null;
    target.xrvView = null;
  }
}
