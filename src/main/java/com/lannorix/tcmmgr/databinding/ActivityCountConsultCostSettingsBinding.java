/*
 * Inflates or wraps a layout and keeps typed references to its four required child views, with the
 * root exposed by getRoot as a FrameLayout. Both inflate overloads lead into bind, which looks
 * each view up by id in a fixed order. bind either builds the binding through the private
 * constructor or throws, naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityCountConsultCostSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout countConsultMoneyLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as AppCompatEditText although its id starts with tv_. The assignment in bind casts the
   * found view to this type, so the layout must put an edit text there or a ClassCastException
   * follows.
   */
  @NonNull
  public final AppCompatEditText countConsultMoneyInput;

  @NonNull
  public final AppCompatTextView countUnitText;

  private ActivityCountConsultCostSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout countConsultMoneyLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText countConsultMoneyInput,
      @NonNull AppCompatTextView countUnitText) {
    this.rootView = rootView;
    this.countConsultMoneyLayout = countConsultMoneyLayout;
    this.toolbar = toolbar;
    this.countConsultMoneyInput = countConsultMoneyInput;
    this.countUnitText = countUnitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountConsultCostSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountConsultCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the returned view
    // is always the inflated root.
    View root = inflater.inflate(R.layout.activity_count_consult_cost_settings, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountConsultCostSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_count_consult_money;
      LinearLayout countConsultMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (countConsultMoneyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count_consult_money;
      AppCompatEditText countConsultMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (countConsultMoneyInput == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      AppCompatTextView countUnitText = ViewBindings.findChildViewById(rootView, id);
      if (countUnitText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException, even when
      // all four views were found.
      return new ActivityCountConsultCostSettingsBinding((FrameLayout) rootView,
          countConsultMoneyLayout, toolbar, countConsultMoneyInput, countUnitText);
    }
    // For example, if tv_count_unit is the only view missing, the message ends with
    // "com.lannorix.tcmmgr:id/tv_count_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
