/*
 * Looks up the title TextView and nested RecyclerView of SummaryQuestionsAdapter.ViewHolderChoice
 * by id and assigns them to tvTitle and rcvView, then clears both fields on unbind.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SummaryQuestionsAdapter$ViewHolderChoice_ViewBinding implements Unbinder {
  private SummaryQuestionsAdapter.ViewHolderChoice target;

  @UiThread
  public SummaryQuestionsAdapter$ViewHolderChoice_ViewBinding(
      SummaryQuestionsAdapter.ViewHolderChoice target, View obj) {
    this.target = target;

    // Each lookup fails with an exception if its id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(obj, R.id.adp_summary_choice_title, "field 'tvTitle'", TextView.class);
    target.rcvView = Utils.findRequiredViewAsType(obj, R.id.adp_summary_choice_rv, "field 'rcvView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SummaryQuestionsAdapter.ViewHolderChoice target = this.target;
    // Unbinding may happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvView = null;
  }
}
