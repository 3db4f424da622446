/*
 * Binds the seven row views of PrescriptionSearchAdapter.ViewHolder to their layout ids and clears
 * them on unbind. Each lookup throws if the view is absent, and the typed lookups also throw if
 * the view is of another type. unbind drops the holder first, so a second call throws.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PrescriptionSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescriptionSearchAdapter.ViewHolder holder;

  @UiThread
  public PrescriptionSearchAdapter$ViewHolder_ViewBinding(PrescriptionSearchAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    holder.commonMore = Utils.findRequiredViewAsType(source, R.id.common_more, "field 'commonMore'", AppCompatImageView.class);
    holder.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // This is looked up as a plain View, so the layout may use any view type for this id.
    holder.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
    holder.goNormal = Utils.findRequiredViewAsType(source, R.id.go_normal, "field 'goNormal'", AppCompatImageView.class);
    holder.cbChosen = Utils.findRequiredViewAsType(source, R.id.cb_chosen, "field 'cbChosen'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionSearchAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder reference before the fields makes the null check above reject a repeated
    // call.
    this.holder = null;

    holder.tvName = null;
    holder.commonMore = null;
    holder.llMore = null;
    holder.tvContent = null;
    holder.itemView = null;
    holder.goNormal = null;
    holder.cbChosen = null;
  }
}
