/*
 * Connects the activity's fields to views in its layout and routes clicks on five of them to the
 * activity's onClick. The constructor looks up each view by id and fails with an exception naming
 * the field if a view is missing or has the wrong type. unbind reverses this by nulling the fields
 * and removing the listeners. Clicks pass through ButterKnife's DebouncingOnClickListener, which
 * drops a click that arrives too soon after the previous one.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public class InquiryTemplateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InquiryTemplateDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View viewRlPrice;

  private View viewTvSendPatient;

  private View viewTvSendWechat;

  private View viewRlDelete;

  private View viewRlEdit;

  @UiThread
  public InquiryTemplateDetailActivity_ViewBinding(InquiryTemplateDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryTemplateDetailActivity_ViewBinding(final InquiryTemplateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException quoting the description when the id is absent or the view is
    // of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The view is fetched untyped first so the same reference can be cast into the field, saved
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    viewRlPrice = view;
    // Every click listener forwards to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_wechat, "field 'tvSendWechat' and method 'onClick'");
    target.tvSendWechat = Utils.castView(view, R.id.tv_send_wechat, "field 'tvSendWechat'", TextView.class);
    viewTvSendWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_patient, "field 'tvSendPatient' and method 'onClick'");
    target.tvSendPatient = Utils.castView(view, R.id.tv_send_patient, "field 'tvSendPatient'", TextView.class);
    viewTvSendPatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onClick'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    viewRlEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlToolRight = Utils.findRequiredViewAsType(source, R.id.rl_tool_right, "field 'rlToolRight'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.evView = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'evView'", EmptyView.class);
    target.llInquiryBottom = Utils.findRequiredViewAsType(source, R.id.ll_inquiry_bottom, "field 'llInquiryBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryTemplateDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity holds no view references after unbinding.
    target.toolbar = null;
    target.bottomDivider = null;
    target.rvDetail = null;
    target.tvPrice = null;
    target.ivArrow = null;
    target.rlPrice = null;
    target.tvSendWechat = null;
    target.tvSendPatient = null;
    target.rlDelete = null;
    target.rlEdit = null;
    target.rlToolRight = null;
    target.rlContent = null;
    target.evView = null;
    target.llInquiryBottom = null;

    // Uses the saved view references, because the activity's fields were just nulled.
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewTvSendWechat.setOnClickListener(null);
    viewTvSendWechat = null;
    viewTvSendPatient.setOnClickListener(null);
    viewTvSendPatient = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewRlEdit.setOnClickListener(null);
    viewRlEdit = null;
  }
}
