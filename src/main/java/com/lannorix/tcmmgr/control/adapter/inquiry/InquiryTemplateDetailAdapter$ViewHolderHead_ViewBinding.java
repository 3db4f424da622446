/*
 * Finds the template title text view in the detail list's header row and stores it on the holder.
 * unbind clears it and detaches the holder, and fails if called again. The lookup fails if the
 * layout lacks the id or holds another view type there.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryTemplateDetailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private InquiryTemplateDetailAdapter.ViewHolderHead target;

  @UiThread
  public InquiryTemplateDetailAdapter$ViewHolderHead_ViewBinding(InquiryTemplateDetailAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    target.tvTemplateTitle = Utils.findRequiredViewAsType(source, R.id.tv_template_title, "field 'tvTemplateTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryTemplateDetailAdapter.ViewHolderHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemplateTitle = null;
  }
}
