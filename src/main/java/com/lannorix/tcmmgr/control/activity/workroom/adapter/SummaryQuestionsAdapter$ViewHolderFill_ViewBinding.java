/*
 * Looks up the title TextView and EditText of SummaryQuestionsAdapter.ViewHolderFill by id and
 * assigns them to tvTitle and editText, then clears both fields on unbind.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SummaryQuestionsAdapter$ViewHolderFill_ViewBinding implements Unbinder {
  private SummaryQuestionsAdapter.ViewHolderFill target;

  @UiThread
  public SummaryQuestionsAdapter$ViewHolderFill_ViewBinding(
      SummaryQuestionsAdapter.ViewHolderFill target, View obj) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(obj, R.id.adp_summary_edit_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(obj, R.id.adp_summary_edit_content, "field 'editText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SummaryQuestionsAdapter.ViewHolderFill target = this.target;
    // Unbinding may happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editText = null;
  }
}
