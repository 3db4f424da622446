/*
 * Binds the six slot fields of a PrescriptionBottomButton by finding each view ID in a source view
 * and checking its type, and clears them again on unbind.
 */
package com.lannorix.tcmmgr.widget.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PrescriptionBottomButton_ViewBinding implements Unbinder {
  private PrescriptionBottomButton target;

  @UiThread
  public PrescriptionBottomButton_ViewBinding(PrescriptionBottomButton target) {
    // Searches the button itself for the views.
    this(target, target);
  }

  @UiThread
  public PrescriptionBottomButton_ViewBinding(PrescriptionBottomButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing or the view has
    // another type.
    target.tvBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_bottom_one, "field 'tvBottomOne'", AppCompatTextView.class);
    target.llBottomOne = Utils.findRequiredViewAsType(source, R.id.ll_bottom_one, "field 'llBottomOne'", LinearLayout.class);
    target.tvBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_two, "field 'tvBottomTwo'", AppCompatTextView.class);
    target.llBottomTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_two, "field 'llBottomTwo'", LinearLayout.class);
    target.tvBottomThree = Utils.findRequiredViewAsType(source, R.id.tv_bottom_three, "field 'tvBottomThree'", AppCompatTextView.class);
    target.tvBottomFour = Utils.findRequiredViewAsType(source, R.id.tv_bottom_four, "field 'tvBottomFour'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionBottomButton target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the button's references to the inflated views.
    target.tvBottomOne = null;
    target.llBottomOne = null;
    target.tvBottomTwo = null;
    target.llBottomTwo = null;
    target.tvBottomThree = null;
    target.tvBottomFour = null;
  }
}
