/*
 * Looks up the CheckBox and EditText of SummaryQuestionChoiceFillAdapter.ViewHolder by id and
 * assigns them to cbQuestion and editText, then clears both fields on unbind.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SummaryQuestionChoiceFillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SummaryQuestionChoiceFillAdapter.ViewHolder target;

  @UiThread
  public SummaryQuestionChoiceFillAdapter$ViewHolder_ViewBinding(
      SummaryQuestionChoiceFillAdapter.ViewHolder target, View obj) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing from the layout or the view has the
    // wrong type.
    target.cbQuestion = Utils.findRequiredViewAsType(obj, R.id.adp_summary_choice_box_cb, "field 'cbQuestion'", CheckBox.class);
    target.editText = Utils.findRequiredViewAsType(obj, R.id.adp_summary_choice_box_edt, "field 'editText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SummaryQuestionChoiceFillAdapter.ViewHolder target = this.target;
    // Unbinding may happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbQuestion = null;
    target.editText = null;
  }
}
