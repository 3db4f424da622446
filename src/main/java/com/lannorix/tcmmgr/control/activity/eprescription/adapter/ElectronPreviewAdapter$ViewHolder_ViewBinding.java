/*
 * Binds the name and unit text views of one ElectronPreviewAdapter row to its ViewHolder, and
 * releases them in unbind. Lookups fail loudly if the layout lacks either id or uses a view that
 * is not an AppCompatTextView.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ElectronPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElectronPreviewAdapter.ViewHolder target;

  @UiThread
  public ElectronPreviewAdapter$ViewHolder_ViewBinding(ElectronPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.medicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicineName, "field 'medicineName'", AppCompatTextView.class);
    target.medicineUnit = Utils.findRequiredViewAsType(source, R.id.tv_medicineUnit, "field 'medicineUnit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronPreviewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicineName = null;
    target.medicineUnit = null;
  }
}
