/*
 * Connects StoreManageActivity's toolbar and store spinner to their views and routes clicks on six
 * views to its onViewClicked. The constructor looks each view up and fails if any required id is
 * missing. It keeps the clickable views so unbind can detach their listeners and clear every
 * reference, and unbind may run only once.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class StoreManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private StoreManageActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewStoreSign;

  private View viewStoreRegister;

  private View viewStorePatient;

  private View viewStoreSummary;

  private View viewCheckInBg;

  private View viewCheckInButton;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spStore = Utils.findRequiredViewAsType(source, R.id.sp_store, "field 'spStore'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.v_store_sign_bg, "method 'onViewClicked'");
    viewStoreSign = view;
    // DebouncingOnClickListener drops clicks that come too quickly after the previous one and
    // passes the rest to onViewClicked with the clicked view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_store_register_bg, "method 'onViewClicked'");
    viewStoreRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_store_patient_bg, "method 'onViewClicked'");
    viewStorePatient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_store_summary_bg, "method 'onViewClicked'");
    viewStoreSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_check_in_bg, "method 'onViewClicked'");
    viewCheckInBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_in, "method 'onViewClicked'");
    viewCheckInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManageActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spStore = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling back into
    // the activity.
    viewStoreSign.setOnClickListener(null);
    viewStoreSign = null;
    viewStoreRegister.setOnClickListener(null);
    viewStoreRegister = null;
    viewStorePatient.setOnClickListener(null);
    viewStorePatient = null;
    viewStoreSummary.setOnClickListener(null);
    viewStoreSummary = null;
    viewCheckInBg.setOnClickListener(null);
    viewCheckInBg = null;
    viewCheckInButton.setOnClickListener(null);
    viewCheckInButton = null;
  }
}
