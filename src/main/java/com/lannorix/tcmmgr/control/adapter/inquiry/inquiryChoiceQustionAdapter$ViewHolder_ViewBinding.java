/*
 * Connects an inquiryChoiceQustionAdapter.ViewHolder to its row. The constructor finds the edit
 * box and the delete area by id and stores them in the holder, and unbind nulls both fields and
 * the stored target.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class inquiryChoiceQustionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private inquiryChoiceQustionAdapter.ViewHolder target;

  @UiThread
  public inquiryChoiceQustionAdapter$ViewHolder_ViewBinding(
      inquiryChoiceQustionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent from the row or the view
    // has a different type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    inquiryChoiceQustionAdapter.ViewHolder target = this.target;
    // Since target becomes null on the first call, clearing a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rlDelete = null;
  }
}
