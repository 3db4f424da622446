/*
 * Wires the views of one question row into a QuestAdapter.MyViewHolder. The constructor finds each
 * view in the inflated row by id and stores it in the holder field of the same name, and unbind()
 * releases those references. ButterKnife.bind(this, view) in the holder's constructor finds this
 * class by its name. A new @BindView field in the holder therefore needs a matching line in both
 * methods.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class QuestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestAdapter.MyViewHolder target;

  @UiThread
  public QuestAdapter$MyViewHolder_ViewBinding(QuestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field text is used only in that error message. The holder fields are
    // package-private, which is what lets these direct assignments compile.
    target.questTime = Utils.findRequiredViewAsType(source, R.id.adp_quest_time, "field 'questTime'", TextView.class);
    target.questStatus = Utils.findRequiredViewAsType(source, R.id.adp_quest_status, "field 'questStatus'", TextView.class);
    target.personInfo = Utils.findRequiredViewAsType(source, R.id.adp_quest_info, "field 'personInfo'", TextView.class);
    target.questTv = Utils.findRequiredViewAsType(source, R.id.adp_quest_tv, "field 'questTv'", TextView.class);
    target.questBtn = Utils.findRequiredViewAsType(source, R.id.adp_quest_btn, "field 'questBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.adp_quest_cancel_btn, "field 'cancelBtn'", Button.class);
    target.questHint = Utils.findRequiredViewAsType(source, R.id.adp_quest_status_hint, "field 'questHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.adp_quest_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questTime = null;
    target.questStatus = null;
    target.personInfo = null;
    target.questTv = null;
    target.questBtn = null;
    target.cancelBtn = null;
    target.questHint = null;
    target.recyclerView = null;
  }
}
