/*
 * Inflates or wraps the item_step layout and keeps typed references to a step's checkbox, its
 * container, the number text and the two side text views. inflate builds the tree and passes it to
 * bind. bind casts the root once to RelativeLayout, looks up five children in a fixed order, and
 * stops at the first one that is absent. The root is stored twice, as rootView and as stepLayout,
 * so getRoot() and stepLayout name the same view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox stepCheck;

  @NonNull
  public final LinearLayout stepCheckLay;

  @NonNull
  public final RelativeLayout stepLayout;

  @NonNull
  public final TextView stepLefprogressBar;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final TextView stepRightprogressBar;

  private ItemStepBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox stepCheck,
      @NonNull LinearLayout stepCheckLay, @NonNull RelativeLayout stepLayout,
      @NonNull TextView stepLefprogressBar, @NonNull TextView stepNum,
      @NonNull TextView stepRightprogressBar) {
    this.rootView = rootView;
    this.stepCheck = stepCheck;
    this.stepCheckLay = stepCheckLay;
    this.stepLayout = stepLayout;
    this.stepLefprogressBar = stepLefprogressBar;
    this.stepNum = stepNum;
    this.stepRightprogressBar = stepRightprogressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes the layout params. The explicit add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the step layout itself, not a looked-up child. A root of another type
      // therefore fails here with ClassCastException before any id is checked.
      RelativeLayout stepLayout = (RelativeLayout) rootView;

      // Lookups run in declaration order: if step_check and step_num are both missing, the
      // exception names step_check only.
      CheckBox stepCheck = ViewBindings.findChildViewById(rootView, R.id.step_check);
      if (stepCheck == null) {
        id = R.id.step_check;
        break missingId;
      }

      LinearLayout stepCheckLay = ViewBindings.findChildViewById(rootView, R.id.step_check_lay);
      if (stepCheckLay == null) {
        id = R.id.step_check_lay;
        break missingId;
      }

      TextView stepLefprogressBar = ViewBindings.findChildViewById(rootView, R.id.step_lefprogressBar);
      if (stepLefprogressBar == null) {
        id = R.id.step_lefprogressBar;
        break missingId;
      }

      TextView stepNum = ViewBindings.findChildViewById(rootView, R.id.step_num);
      if (stepNum == null) {
        id = R.id.step_num;
        break missingId;
      }

      TextView stepRightprogressBar = ViewBindings.findChildViewById(rootView, R.id.step_rightprogressBar);
      if (stepRightprogressBar == null) {
        id = R.id.step_rightprogressBar;
        break missingId;
      }

      // This second cast repeats the one taken for stepLayout, and both yield the same object.
      return new ItemStepBinding((RelativeLayout) rootView, stepCheck, stepCheckLay, stepLayout,
          stepLefprogressBar, stepNum, stepRightprogressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
