/*
 * Binds InquiryFromHomeActivity's toolbar, list, done-inquiry view and empty view to its fields,
 * and routes done-inquiry clicks to the activity's onClick. unbind reverses this: it clears the
 * fields and the click listener, and it can be called only once.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryFromHomeActivity_ViewBinding implements Unbinder {
  private InquiryFromHomeActivity target;

  private View viewDoneInquiry;

  @UiThread
  public InquiryFromHomeActivity_ViewBinding(InquiryFromHomeActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryFromHomeActivity_ViewBinding(final InquiryFromHomeActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing or the view has the wrong type; the text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvInquiryList = Utils.findRequiredViewAsType(source, R.id.lv_inquiry_list, "field 'lvInquiryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cv_done_inquiry, "field 'llDoneInquiry' and method 'onClick'");
    target.llDoneInquiry = Utils.castView(view, R.id.cv_done_inquiry, "field 'llDoneInquiry'", LinearLayout.class);
    // A reference is kept so unbind can later remove the click listener from this view.
    viewDoneInquiry = view;
    // The debouncing listener drops a click that follows too soon after another, so a double tap
    // does not open the done screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInquiryNo = Utils.findRequiredViewAsType(source, R.id.ll_inquiry_no, "field 'llInquiryNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryFromHomeActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvInquiryList = null;
    target.llDoneInquiry = null;
    target.llInquiryNo = null;

    viewDoneInquiry.setOnClickListener(null);
    viewDoneInquiry = null;
  }
}
