/*
 * Binds four text views of an ElectronPreviewChinaAdapter row, for the name, description, weight
 * and money, to its ItemViewHolder, and clears them in unbind. It runs once per newly inflated
 * row.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ElectronPreviewChinaAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ElectronPreviewChinaAdapter.ItemViewHolder target;

  @UiThread
  public ElectronPreviewChinaAdapter$ItemViewHolder_ViewBinding(
      ElectronPreviewChinaAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view that is not an AppCompatTextView throws
    // with the field name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronPreviewChinaAdapter.ItemViewHolder target = this.target;
    // Repeated unbind calls throw rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvWeight = null;
    target.tvMoney = null;
  }
}
