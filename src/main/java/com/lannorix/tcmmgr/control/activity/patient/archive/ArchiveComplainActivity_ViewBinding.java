/*
 * Binds ArchiveComplainActivity's view fields to their layout ids and routes commit-button clicks
 * to the activity's onClick. unbind releases all of them and may run only once.
 */
package com.lannorix.tcmmgr.control.activity.patient.archive;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ArchiveComplainActivity_ViewBinding implements Unbinder {
  private ArchiveComplainActivity target;

  private View viewBtnCommit;

  @UiThread
  public ArchiveComplainActivity_ViewBinding(ArchiveComplainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArchiveComplainActivity_ViewBinding(final ArchiveComplainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept so that unbind can remove the click listener from the same view.
    viewBtnCommit = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, which limits double
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveComplainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvView = null;
    target.etContent = null;
    target.scrollView = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
