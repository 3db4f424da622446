/*
 * Finds the title and fill-content text views of a fill row in the template question list, stores
 * them on the holder, and lets unbind clear them once. A missing id or a wrong view type makes the
 * lookup fail.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryQustionTemplateAdapter$ViewHolderFill_ViewBinding implements Unbinder {
  private InquiryQustionTemplateAdapter.ViewHolderFill target;

  @UiThread
  public InquiryQustionTemplateAdapter$ViewHolderFill_ViewBinding(InquiryQustionTemplateAdapter.ViewHolderFill target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFillContent = Utils.findRequiredViewAsType(source, R.id.tv_fill_content, "field 'tvFillContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQustionTemplateAdapter.ViewHolderFill target = this.target;
    // A repeated unbind fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFillContent = null;
  }
}
