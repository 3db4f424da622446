/*
 * Finds the title text view and the nested option list of a choice row in the template question
 * list and stores them on the holder. unbind clears both and detaches the holder.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryQustionTemplateAdapter$ViewHolderChoice_ViewBinding implements Unbinder {
  private InquiryQustionTemplateAdapter.ViewHolderChoice target;

  @UiThread
  public InquiryQustionTemplateAdapter$ViewHolderChoice_ViewBinding(InquiryQustionTemplateAdapter.ViewHolderChoice target,
      View source) {
    this.target = target;

    // Each lookup fails if the inflated layout lacks the id or holds another view type there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQustionTemplateAdapter.ViewHolderChoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.rcvView = null;
  }
}
