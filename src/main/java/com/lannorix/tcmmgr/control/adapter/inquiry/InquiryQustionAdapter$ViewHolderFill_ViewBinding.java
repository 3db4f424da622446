/*
 * Finds four views in a fill-question row's inflated layout and stores each on the holder: the
 * edit and delete containers, the title and the fill-content text. unbind clears them all and
 * detaches the holder. Each lookup fails if its id is absent or names a view of another type.
 */
package com.lannorix.tcmmgr.control.adapter.inquiry;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryQustionAdapter$ViewHolderFill_ViewBinding implements Unbinder {
  private InquiryQustionAdapter.ViewHolderFill target;

  @UiThread
  public InquiryQustionAdapter$ViewHolderFill_ViewBinding(InquiryQustionAdapter.ViewHolderFill target,
      View source) {
    this.target = target;

    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFillContent = Utils.findRequiredViewAsType(source, R.id.tv_fill_content, "field 'tvFillContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryQustionAdapter.ViewHolderFill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above, so cleanup
    // runs only once.
    this.target = null;

    target.rlEdit = null;
    target.rlDelete = null;
    target.tvTitle = null;
    target.tvFillContent = null;
  }
}
