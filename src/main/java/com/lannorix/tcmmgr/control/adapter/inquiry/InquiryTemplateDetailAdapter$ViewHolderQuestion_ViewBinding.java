/*
 * Finds the group title text view and the nested question list of a group row in the template
 * detail list and stores them on the holder. unbind clears both and detaches the holder.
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

public class InquiryTemplateDetailAdapter$ViewHolderQuestion_ViewBinding implements Unbinder {
  private InquiryTemplateDetailAdapter.ViewHolderQuestion target;

  @UiThread
  public InquiryTemplateDetailAdapter$ViewHolderQuestion_ViewBinding(InquiryTemplateDetailAdapter.ViewHolderQuestion target,
      View source) {
    this.target = target;

    // Either lookup fails when the layout lacks the id or holds another view type there.
    target.tvSmallTile = Utils.findRequiredViewAsType(source, R.id.tv_small_tile, "field 'tvSmallTile'", TextView.class);
    target.rlvQustionView = Utils.findRequiredViewAsType(source, R.id.rlv_qustion_view, "field 'rlvQustionView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryTemplateDetailAdapter.ViewHolderQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvSmallTile = null;
    target.rlvQustionView = null;
  }
}
