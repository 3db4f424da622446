/*
 * Connects InquiryEditActivity's view fields and click handling to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type, and sends clicks on tv_sure, rl_add_fill and rl_add_choice to target.onClick.
 * unbind clears the fields and those three listeners and may run only once.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.view.View;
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

public class InquiryEditActivity_ViewBinding implements Unbinder {
  private InquiryEditActivity target;

  /**
   * Holds the rl_add_fill view so unbind can remove its click listener.
   */
  private View view2131297670;

  /**
   * Holds the rl_add_choice view for unbind.
   */
  private View view2131297669;

  /**
   * Holds the tv_sure view for unbind.
   */
  private View view2131298669;

  @UiThread
  public InquiryEditActivity_ViewBinding(InquiryEditActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryEditActivity_ViewBinding(final InquiryEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, with the quoted field description in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvView = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_question_list, "field 'rcvView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131298669 = view;
    // A debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.evView = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'evView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_fill, "field 'rlAddFill' and method 'onClick'");
    target.rlAddFill = Utils.castView(view, R.id.rl_add_fill, "field 'rlAddFill'", RelativeLayout.class);
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_choice, "field 'rlAddChoice' and method 'onClick'");
    target.rlAddChoice = Utils.castView(view, R.id.rl_add_choice, "field 'rlAddChoice'", RelativeLayout.class);
    view2131297669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryEditActivity target = this.target;
    // target is nulled just below, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvView = null;
    target.tvSure = null;
    target.evView = null;
    target.rlAddFill = null;
    target.rlAddChoice = null;

    // Listeners are removed from the kept views because the activity fields were already nulled
    // above.
    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;
  }
}
