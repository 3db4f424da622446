/*
 * Connects DoctorHomeActivity to its layout, looking up each annotated view under a root view and
 * storing it in the matching activity field. The permission row, visibility row and delete button
 * each get a debouncing click listener that forwards the tapped view to the activity's onClick,
 * where a switch on the view id picks the action. The three clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind may run only once; it nulls the activity's
 * view fields and the listeners so nothing keeps the activity alive through the views.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class DoctorHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it to know whether it already ran.
   */
  private DoctorHomeActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View viewTvDelete;

  private View viewLlPermission;

  private View viewLlVisibility;

  @UiThread
  public DoctorHomeActivity_ViewBinding(DoctorHomeActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorHomeActivity_ViewBinding(final DoctorHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from activity_doctor_home or has another
    // view type, so layout and fields must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", AppCompatTextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", AppCompatTextView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", AppCompatTextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", AppCompatTextView.class);
    // One lookup serves three needs: the found view is cast into llPermission, kept for unbind and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_permission, "field 'llPermission' and method 'onClick'");
    target.llPermission = Utils.castView(view, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    viewLlPermission = view;
    // Debounced taps are forwarded with the tapped view, and onClick's switch on ll_permission
    // opens the role picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvVisibility is a plain field with no listener; only its containing row reacts to taps.
    target.tvVisibility = Utils.findRequiredViewAsType(source, R.id.tv_visibility, "field 'tvVisibility'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_visibility, "field 'llVisibility' and method 'onClick'");
    target.llVisibility = Utils.castView(view, R.id.ll_visibility, "field 'llVisibility'", LinearLayout.class);
    viewLlVisibility = view;
    // Forwards to onClick, whose ll_visibility case opens the show or hide picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", AppCompatButton.class);
    viewTvDelete = view;
    // Forwards to onClick, whose tv_delete case sends the delete request at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorHomeActivity target = this.target;
    // A second call fails fast, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the activity holding no view references after unbind.
    target.toolbar = null;
    target.bottomDivider = null;
    target.toolbarLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvFans = null;
    target.tvConsult = null;
    target.tvPermission = null;
    target.llPermission = null;
    target.tvVisibility = null;
    target.llVisibility = null;
    target.tvDelete = null;

    // Listeners are removed before the kept views are dropped, since each listener holds the final
    // target reference.
    viewLlPermission.setOnClickListener(null);
    viewLlPermission = null;
    viewLlVisibility.setOnClickListener(null);
    viewLlVisibility = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
