/*
 * Assigns the activity's annotated view fields from views found under a source view and routes
 * three clickable views to the activity's onClick; unbind reverses this. Each clickable view is
 * looked up once, cast into its field, given a debouncing click listener and kept in a field of
 * this class so unbind can detach that listener later. The toolbar, list, price text and arrow are
 * only looked up and assigned.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquiryFromChatActivity_ViewBinding implements Unbinder {
  private InquiryFromChatActivity target;

  private View rlPriceView;

  private View tvSendWechatView;

  private View tvSendPatientView;

  /**
   * The single-argument form uses the activity window's decor view as the root for every lookup.
   */
  @UiThread public InquiryFromChatActivity_ViewBinding(InquiryFromChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryFromChatActivity_ViewBinding(final InquiryFromChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvInquiryList = Utils.findRequiredViewAsType(source, R.id.lv_inquiry_list, "field 'lvInquiryList'", ListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field cast and the click listener, so both see the same view.
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    // The debouncing listener ignores a click that follows another one too quickly before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_wechat, "field 'tvSendWechat' and method 'onClick'");
    target.tvSendWechat = Utils.castView(view, R.id.tv_send_wechat, "field 'tvSendWechat'", TextView.class);
    tvSendWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_patient, "field 'tvSendPatient' and method 'onClick'");
    target.tvSendPatient = Utils.castView(view, R.id.tv_send_patient, "field 'tvSendPatient'", TextView.class);
    tvSendPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    InquiryFromChatActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvInquiryList = null;
    target.tvPrice = null;
    target.rlPrice = null;
    target.tvSendWechat = null;
    target.tvSendPatient = null;
    target.ivArrow = null;

    // Listeners are detached so the views no longer reach the activity through them.
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    tvSendWechatView.setOnClickListener(null);
    tvSendWechatView = null;
    tvSendPatientView.setOnClickListener(null);
    tvSendPatientView = null;
  }
}
