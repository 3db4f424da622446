/*
 * Connects an InvitedAdapter.ViewHolder to the avatar, name and status views of an invite row. The
 * constructor finds each view by id and stores it in the holder, and unbind nulls all three fields
 * and the stored target.
 */
package com.lannorix.tcmmgr.control.adapter.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InvitedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitedAdapter.ViewHolder target;

  @UiThread
  public InvitedAdapter$ViewHolder_ViewBinding(InvitedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or belongs
    // to a different view type.
    target.head = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'name'", TextView.class);
    target.auth = Utils.findRequiredViewAsType(source, R.id.tv_item_auth, "field 'auth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.auth = null;
  }
}
