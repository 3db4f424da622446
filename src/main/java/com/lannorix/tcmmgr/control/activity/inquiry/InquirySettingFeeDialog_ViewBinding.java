/*
 * Binds the fee dialog's help text, amount field and cancel and sure buttons to its fields. It
 * routes clicks on the help text and both buttons to the dialog's onClick through debouncing
 * listeners. unbind clears the fields, detaches the three listeners, and throws if it is called a
 * second time. The source view is the one the fragment inflated, passed in from onCreateView.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class InquirySettingFeeDialog_ViewBinding implements Unbinder {
  private InquirySettingFeeDialog target;

  private View viewFeeQuestion;

  private View viewCancel;

  private View viewSure;

  /**
   * Only this constructor exists, so a root view must always be supplied; the fragment passes its
   * inflated layout.
   */
  @UiThread
  public InquirySettingFeeDialog_ViewBinding(InquirySettingFeeDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View first, then cast, so the same reference can
    // both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.tv_fee_question, "field 'tvFeeQuestion' and method 'onClick'");
    target.tvFeeQuestion = Utils.castView(view, R.id.tv_fee_question, "field 'tvFeeQuestion'", TextView.class);
    viewFeeQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount field has no click handler, so the typed lookup is enough and no reference is
    // kept for unbind.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    // Debouncing drops a quick second tap, so a fast double press on Sure does not confirm twice.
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
    InquirySettingFeeDialog target = this.target;
    // A second unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeQuestion = null;
    target.etMoney = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Detaches each listener before dropping its view reference, so a stray click after unbind
    // cannot reach the cleared target.
    viewFeeQuestion.setOnClickListener(null);
    viewFeeQuestion = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
