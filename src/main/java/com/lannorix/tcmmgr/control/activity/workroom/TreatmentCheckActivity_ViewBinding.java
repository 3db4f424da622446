/*
 * Finds TreatmentCheckActivity's toolbar and check group in its layout and assigns them to the
 * activity's fields, failing if either id is missing. unbind clears both fields and may run only
 * once.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class TreatmentCheckActivity_ViewBinding implements Unbinder {
  private TreatmentCheckActivity target;

  @UiThread
  public TreatmentCheckActivity_ViewBinding(TreatmentCheckActivity target) {
    // The decor view is the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatmentCheckActivity_ViewBinding(TreatmentCheckActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkGroup = Utils.findRequiredViewAsType(source, R.id.check_group, "field 'checkGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatmentCheckActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkGroup = null;
  }
}
