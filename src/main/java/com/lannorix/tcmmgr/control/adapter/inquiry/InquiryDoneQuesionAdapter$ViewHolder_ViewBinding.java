/*
 * Links an InquiryDoneQuesionAdapter.ViewHolder to its row: the constructor assigns the tv_title
 * and tv_content views to tvTitle and tvContent, and unbind sets both back to null.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryDoneQuesionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryDoneQuesionAdapter.ViewHolder target;

  @UiThread
  public InquiryDoneQuesionAdapter$ViewHolder_ViewBinding(InquiryDoneQuesionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDoneQuesionAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
