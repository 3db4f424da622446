/*
 * Binds PharmacyChoiceActivity's view fields for Butter Knife. The constructor finds each view
 * under a root view, assigns it to the activity and routes clicks on the notice text and the
 * delete icon to the activity's single onClick. unbind reverses this by clearing the fields and
 * both listeners, and it may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PharmacyChoiceActivity_ViewBinding implements Unbinder {
  private PharmacyChoiceActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the typed activity field is cleared
   * separately.
   */
  private View choiceNoticeView;

  private View deleteNoticeView;

  @UiThread
  public PharmacyChoiceActivity_ViewBinding(PharmacyChoiceActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyChoiceActivity_ViewBinding(final PharmacyChoiceActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type, so the layout and these fields must change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choice_notice, "field 'tvChoiceNotice' and method 'onClick'");
    target.tvChoiceNotice = Utils.castView(view, R.id.tv_choice_notice, "field 'tvChoiceNotice'", AppCompatTextView.class);
    choiceNoticeView = view;
    // The debouncing listener drops a second click posted before the first one is handled, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_notice, "field 'ivDeleteNotice' and method 'onClick'");
    target.ivDeleteNotice = Utils.castView(view, R.id.iv_delete_notice, "field 'ivDeleteNotice'", ImageView.class);
    deleteNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChoiceHint = Utils.findRequiredViewAsType(source, R.id.ll_choice_hint, "field 'llChoiceHint'", LinearLayout.class);
    target.lvChoiceList = Utils.findRequiredViewAsType(source, R.id.lv_choice_list, "field 'lvChoiceList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PharmacyChoiceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bottomDivider = null;
    target.toolbarLayout = null;
    target.tvChoiceNotice = null;
    target.ivDeleteNotice = null;
    target.llChoiceHint = null;
    target.lvChoiceList = null;

    choiceNoticeView.setOnClickListener(null);
    choiceNoticeView = null;
    deleteNoticeView.setOnClickListener(null);
    deleteNoticeView = null;
  }
}
