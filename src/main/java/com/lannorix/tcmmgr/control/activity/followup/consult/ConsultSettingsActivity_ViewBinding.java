/*
 * Wires the views declared with @BindView into ConsultSettingsActivity and routes clicks on the
 * five @OnClick views to its onClick. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type. It
 * keeps the clickable views so that unbind can detach their listeners. unbind clears every bound
 * field and may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * target is set to null by unbind, which is how a second unbind call is detected.
 */
public class ConsultSettingsActivity_ViewBinding implements Unbinder {
  private ConsultSettingsActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View toggleView;
  private View timeView;
  private View freePatientManageView;
  private View payRecordView;
  private View defaultInquiryView;

  @UiThread
  public ConsultSettingsActivity_ViewBinding(ConsultSettingsActivity target) {
    // Uses the window decor view as the root for the lookups, so it must run after the activity
    // has called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultSettingsActivity_ViewBinding(final ConsultSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToggleTitle = Utils.findRequiredViewAsType(source, R.id.tv_toggle_title, "field 'tvToggleTitle'", AppCompatTextView.class);
    target.tvToggleContent = Utils.findRequiredViewAsType(source, R.id.tv_toggle_content, "field 'tvToggleContent'", AppCompatTextView.class);
    // Clickable views are found once as plain View, cast to their declared type for the field, and
    // kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tb_toggle, "field 'tbToggle' and method 'onClick'");
    target.tbToggle = Utils.castView(view, R.id.tb_toggle, "field 'tbToggle'", ToggleButton.class);
    toggleView = view;
    // DebouncingOnClickListener forwards each accepted click to doClick. All five click views call
    // the same onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", AppCompatTextView.class);
    target.tvTimeMoney = Utils.findRequiredViewAsType(source, R.id.tv_time_money, "field 'tvTimeMoney'", AppCompatTextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFreePatientCount = Utils.findRequiredViewAsType(source, R.id.tv_free_patient_count, "field 'tvFreePatientCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_patient_manage, "field 'llFreePatientManage' and method 'onClick'");
    target.llFreePatientManage = Utils.castView(view, R.id.ll_free_patient_manage, "field 'llFreePatientManage'", LinearLayout.class);
    freePatientManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_record, "field 'llPayRecord' and method 'onClick'");
    target.llPayRecord = Utils.castView(view, R.id.ll_pay_record, "field 'llPayRecord'", LinearLayout.class);
    payRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefaultInquiry = Utils.findRequiredViewAsType(source, R.id.tv_default_inquiry, "field 'tvDefaultInquiry'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default_inquiry, "field 'llDefaultInquiry' and method 'onClick'");
    target.llDefaultInquiry = Utils.castView(view, R.id.ll_default_inquiry, "field 'llDefaultInquiry'", LinearLayout.class);
    defaultInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.resizeLayout = Utils.findRequiredViewAsType(source, R.id.resize_layout, "field 'resizeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultSettingsActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToggleTitle = null;
    target.tvToggleContent = null;
    target.tbToggle = null;
    target.tvTimeTitle = null;
    target.tvTimeMoney = null;
    target.tvTimeContent = null;
    target.rlTime = null;
    target.tvFreePatientCount = null;
    target.llFreePatientManage = null;
    target.tvPayCount = null;
    target.llPayRecord = null;
    target.tvDefaultInquiry = null;
    target.llDefaultInquiry = null;
    target.resizeLayout = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    toggleView.setOnClickListener(null);
    toggleView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    freePatientManageView.setOnClickListener(null);
    freePatientManageView = null;
    payRecordView.setOnClickListener(null);
    payRecordView = null;
    defaultInquiryView.setOnClickListener(null);
    defaultInquiryView = null;
  }
}
