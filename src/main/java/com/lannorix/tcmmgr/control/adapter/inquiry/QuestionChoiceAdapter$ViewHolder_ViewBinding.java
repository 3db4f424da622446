/*
 * Connects a QuestionChoiceAdapter.ViewHolder to its row view. The constructor finds the check box
 * by id and stores it in the holder, and unbind clears that field and the stored target.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class QuestionChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionChoiceAdapter.ViewHolder target;

  @UiThread
  public QuestionChoiceAdapter$ViewHolder_ViewBinding(QuestionChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming 'cbQuestion', if the id is missing or the view has another type.
    target.cbQuestion = Utils.findRequiredViewAsType(source, R.id.cb_question, "field 'cbQuestion'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionChoiceAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbQuestion = null;
  }
}
