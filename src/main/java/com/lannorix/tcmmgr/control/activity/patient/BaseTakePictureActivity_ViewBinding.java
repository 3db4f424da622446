/*
 * Fills the three view fields of a BaseTakePictureActivity from a root view, which is the window's
 * decor view unless another one is passed, and clears them again in unbind. Each lookup is
 * required and typed: the Butter Knife helper is given a description of the field and the class
 * the view is cast to.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class BaseTakePictureActivity_ViewBinding implements Unbinder {
  private BaseTakePictureActivity target;

  @UiThread
  public BaseTakePictureActivity_ViewBinding(BaseTakePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTakePictureActivity_ViewBinding(BaseTakePictureActivity target, View source) {
    this.target = target;

    target.llChooseCareful = Utils.findRequiredViewAsType(source, R.id.ll_choose_careful, "field 'llChooseCareful'", LinearLayout.class);
    target.tvChosenPharmacy = Utils.findRequiredViewAsType(source, R.id.tv_chosen_pharmacy, "field 'tvChosenPharmacy'", AppCompatTextView.class);
    target.llPharmacy = Utils.findRequiredViewAsType(source, R.id.ll_pharmacy, "field 'llPharmacy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTakePictureActivity target = this.target;
    // The target is nulled before the fields are cleared, so unbind works only once and a second
    // call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChooseCareful = null;
    target.tvChosenPharmacy = null;
    target.llPharmacy = null;
  }
}
