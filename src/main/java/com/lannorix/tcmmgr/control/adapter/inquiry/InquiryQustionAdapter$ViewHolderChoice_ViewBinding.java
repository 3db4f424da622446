/*
 * Finds the title text view and the nested choice list in a choice-question row's inflated view
 * and stores them on the holder. unbind later clears both references and drops the holder. Both
 * lookups fail if the layout lacks the id or holds another view type there.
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

public class InquiryQustionAdapter$ViewHolderChoice_ViewBinding implements Unbinder {
  private InquiryQustionAdapter.ViewHolderChoice target;

  @UiThread
  public InquiryQustionAdapter$ViewHolderChoice_ViewBinding(InquiryQustionAdapter.ViewHolderChoice target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQustionAdapter.ViewHolderChoice target = this.target;
    // Unbinding twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvView = null;
  }
}
