/*
 * Connects ArchiveSettingActivity's layout views to its fields and sends clicks on the complain
 * item and the delete button to the activity's onClick. The two-argument constructor does the
 * lookups and keeps the two clickable views so that unbind can detach their listeners. unbind then
 * nulls every bound field. Construct it only after the activity's content view is set, and unbind
 * exactly once, because a second call throws IllegalStateException.
 */
package com.lannorix.tcmmgr.control.activity.patient.archive;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public class ArchiveSettingActivity_ViewBinding implements Unbinder {
  private ArchiveSettingActivity target;

  private View viewSivComplain;

  private View viewBtnDelelte;

  @UiThread
  public ArchiveSettingActivity_ViewBinding(ArchiveSettingActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveSettingActivity_ViewBinding(final ArchiveSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sivScreening = Utils.findRequiredViewAsType(source, R.id.siv_screening, "field 'sivScreening'", SwitchItemView.class);
    target.sivFree = Utils.findRequiredViewAsType(source, R.id.siv_free, "field 'sivFree'", SwitchItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_complain, "field 'sivComplain' and method 'onClick'");
    target.sivComplain = Utils.castView(view, R.id.siv_complain, "field 'sivComplain'", MeItemView.class);
    viewSivComplain = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delelte, "field 'btnDelelte' and method 'onClick'");
    target.btnDelelte = Utils.castView(view, R.id.btn_delelte, "field 'btnDelelte'", Button.class);
    viewBtnDelelte = view;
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
    ArchiveSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sivScreening = null;
    target.sivFree = null;
    target.sivComplain = null;
    target.btnDelelte = null;

    // Detaching the listeners drops the anonymous classes' references to the old activity.
    viewSivComplain.setOnClickListener(null);
    viewSivComplain = null;
    viewBtnDelelte.setOnClickListener(null);
    viewBtnDelelte = null;
  }
}
