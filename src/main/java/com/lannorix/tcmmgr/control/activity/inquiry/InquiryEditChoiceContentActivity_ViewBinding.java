/*
 * Connects the choice-question activity to its layout. Each view is looked up by id under the
 * source view, cast to its field type and stored on the activity. The five tappable views get a
 * debouncing listener that forwards to the activity's onClick, and they are also kept here so
 * unbind can detach those listeners. unbind clears every field it set and may run only once.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * 功能描述 编辑勾选题
 */
public class InquiryEditChoiceContentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private InquiryEditChoiceContentActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View tvSureView;
  private View cbMultiView;
  private View cbSingleView;
  private View addChoiceView;
  private View deleteQuestionView;

  @UiThread
  public InquiryEditChoiceContentActivity_ViewBinding(InquiryEditChoiceContentActivity target) {
    // Without an explicit source, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryEditChoiceContentActivity_ViewBinding(final InquiryEditChoiceContentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, so the layout must contain every bound id. The
    // description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Repeated taps that arrive before the previous click is released are dropped. The rest reach
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", AppCompatEditText.class);
    // Checkbox taps go through onClick too, and there each tap sets both boxes.
    view = Utils.findRequiredView(source, R.id.cb_multi, "field 'cbMulti' and method 'onClick'");
    target.cbMulti = Utils.castView(view, R.id.cb_multi, "field 'cbMulti'", AppCompatCheckBox.class);
    cbMultiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_single, "field 'cbSingle' and method 'onClick'");
    target.cbSingle = Utils.castView(view, R.id.cb_single, "field 'cbSingle'", AppCompatCheckBox.class);
    cbSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlvView = Utils.findRequiredViewAsType(source, R.id.rlv_view, "field 'rlvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_choose, "field 'tvAddChoose' and method 'onClick'");
    target.tvAddChoose = Utils.castView(view, R.id.tv_add_choose, "field 'tvAddChoose'", TextView.class);
    addChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_question, "field 'llDeleteQuestion' and method 'onClick'");
    target.llDeleteQuestion = Utils.castView(view, R.id.ll_delete_question, "field 'llDeleteQuestion'", LinearLayout.class);
    deleteQuestionView = view;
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
    InquiryEditChoiceContentActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.toolbar = null;
    target.etQuestion = null;
    target.cbMulti = null;
    target.cbSingle = null;
    target.rlvView = null;
    target.tvAddChoose = null;
    target.llDeleteQuestion = null;

    // Detaching the listeners ends the anonymous listener classes' hold on the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    cbMultiView.setOnClickListener(null);
    cbMultiView = null;
    cbSingleView.setOnClickListener(null);
    cbSingleView = null;
    addChoiceView.setOnClickListener(null);
    addChoiceView = null;
    deleteQuestionView.setOnClickListener(null);
    deleteQuestionView = null;
  }
}
