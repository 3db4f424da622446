/*
 * Finds the single image view of a picture cell by id and stores it in a
 * QuestPicAdapter.MyViewHolder; the lookup throws if the view is missing or not an ImageView.
 * unbind() clears that field and the stored holder, and a second call throws.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class QuestPicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestPicAdapter.MyViewHolder target;

  @UiThread
  public QuestPicAdapter$MyViewHolder_ViewBinding(QuestPicAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.adp_pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestPicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
