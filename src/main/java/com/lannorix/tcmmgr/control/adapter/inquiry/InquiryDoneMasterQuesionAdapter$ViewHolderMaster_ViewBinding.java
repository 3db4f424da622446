/*
 * Links an InquiryDoneMasterQuesionAdapter.ViewHolderMaster to its row: the constructor assigns
 * the tv_content view to tvContent, and unbind sets that field back to null.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryDoneMasterQuesionAdapter$ViewHolderMaster_ViewBinding implements Unbinder {
  private InquiryDoneMasterQuesionAdapter.ViewHolderMaster target;

  @UiThread
  public InquiryDoneMasterQuesionAdapter$ViewHolderMaster_ViewBinding(
      InquiryDoneMasterQuesionAdapter.ViewHolderMaster target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDoneMasterQuesionAdapter.ViewHolderMaster target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
