/*
 * Looks up the single CheckBox of SummaryQuestionChoiceAdapter.ViewHolder by id and assigns it to
 * cbQuestion, then clears that field on unbind.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SummaryQuestionChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SummaryQuestionChoiceAdapter.ViewHolder target;

  @UiThread
  public SummaryQuestionChoiceAdapter$ViewHolder_ViewBinding(
      SummaryQuestionChoiceAdapter.ViewHolder target, View obj) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a CheckBox.
    target.cbQuestion = Utils.findRequiredViewAsType(obj, R.id.adp_summary_choice_only_cb, "field 'cbQuestion'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SummaryQuestionChoiceAdapter.ViewHolder target = this.target;
    // Unbinding may happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbQuestion = null;
  }
}
