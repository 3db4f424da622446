/*
 * Binds the four row views of MyAddressListAdapter.ViewHolder to their layout ids and clears them
 * on unbind. Each lookup throws if the view is absent or is of another type. unbind drops the
 * holder before nulling the fields, so calling it twice throws.
 */
package com.lannorix.tcmmgr.control.activity.eprescription.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class MyAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressListAdapter.ViewHolder holder;

  @UiThread
  public MyAddressListAdapter$ViewHolder_ViewBinding(MyAddressListAdapter.ViewHolder holder,
      View source) {
    // The holder is kept so that unbind can later null the same holder's fields.
    this.holder = holder;

    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    holder.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
    holder.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference first makes the null check above reject any repeated call.
    this.holder = null;

    holder.tvInfo = null;
    holder.tvAddress = null;
    holder.ivEdit = null;
    holder.rlItem = null;
  }
}
