/*
 * Connects the fill-in activity to its layout. Its five fields are looked up by id and cast, and
 * the confirm and delete views get debouncing listeners that call the activity's onClick. unbind
 * nulls those fields, detaches both listeners, and throws if it runs a second time.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * 功能描述 编辑填空题目管理类
 */
public class InquiryEditFillContentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InquiryEditFillContentActivity target;

  /**
   * Held only so unbind can detach the two click listeners.
   */
  private View tvSureView;
  private View deleteFillView;

  @UiThread
  public InquiryEditFillContentActivity_ViewBinding(InquiryEditFillContentActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryEditFillContentActivity_ViewBinding(final InquiryEditFillContentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound without a listener; text changes are handled by the watcher the activity adds in
    // setupEditor.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_fill, "field 'llDeleteFill' and method 'onClick'");
    target.llDeleteFill = Utils.castView(view, R.id.ll_delete_fill, "field 'llDeleteFill'", LinearLayout.class);
    deleteFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryEditFillContentActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.toolbar = null;
    target.etContent = null;
    target.tvNumber = null;
    target.llDeleteFill = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    deleteFillView.setOnClickListener(null);
    deleteFillView = null;
  }
}
