/*
 * Wraps the prescription_bottom_button layout, a LinearLayout root with two nested LinearLayouts
 * and four text views, all required. inflate builds the view tree and passes it to bind, which
 * resolves the six children by id in a fixed order and fails on the first one not found. The
 * fields are public and final, so callers read them directly after a single bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PrescriptionBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomOneLayout;

  @NonNull
  public final LinearLayout bottomTwoLayout;

  @NonNull
  public final AppCompatTextView bottomFourText;

  @NonNull
  public final AppCompatTextView bottomOneText;

  @NonNull
  public final AppCompatTextView bottomThreeText;

  @NonNull
  public final AppCompatTextView bottomTwoText;

  /**
   * Arguments follow the id order used in bind, which for the texts is four, one, three, two, and
   * the four text arguments share one type, so swapping two positions would compile yet bind the
   * wrong views.
   */
  private PrescriptionBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomOneLayout, @NonNull LinearLayout bottomTwoLayout,
      @NonNull AppCompatTextView bottomFourText, @NonNull AppCompatTextView bottomOneText,
      @NonNull AppCompatTextView bottomThreeText, @NonNull AppCompatTextView bottomTwoText) {
    this.rootView = rootView;
    this.bottomOneLayout = bottomOneLayout;
    this.bottomTwoLayout = bottomTwoLayout;
    this.bottomFourText = bottomFourText;
    this.bottomOneText = bottomOneText;
    this.bottomThreeText = bottomThreeText;
    this.bottomTwoText = bottomTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.prescription_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionBottomButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id first, so on a break it still names the child that failed; with
    // tv_bottom_four and tv_bottom_one both absent the error names tv_bottom_four, since it is
    // checked earlier.
    missingId: {
      id = R.id.ll_bottom_one;
      LinearLayout bottomOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_two;
      LinearLayout bottomTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_four;
      AppCompatTextView bottomFourText = ViewBindings.findChildViewById(rootView, id);
      if (bottomFourText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_one;
      AppCompatTextView bottomOneText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_three;
      AppCompatTextView bottomThreeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_two;
      AppCompatTextView bottomTwoText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoText == null) {
        break missingId;
      }

      // The root is cast only now, after all six children have been found.
      return new PrescriptionBottomButtonBinding((LinearLayout) rootView, bottomOneLayout,
          bottomTwoLayout, bottomFourText, bottomOneText, bottomThreeText, bottomTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
