/*
 * Gives typed access to the four views of the time-consult cost settings layout and to its
 * FrameLayout root. Either inflate overload builds the layout and passes its root to bind, and
 * bind can also be called on a tree inflated elsewhere. The constructor is private and only bind
 * calls it, after every lookup has returned non-null, so each field of a returned object refers to
 * a real view.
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

public final class ActivityTimeConsultCostSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTimeConsultMoney;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatEditText, so despite its tv prefix this view takes typed input, unlike
   * tvTimeUnit.
   */
  @NonNull
  public final AppCompatEditText tvTimeConsultMoney;

  @NonNull
  public final AppCompatTextView tvTimeUnit;

  private ActivityTimeConsultCostSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTimeConsultMoney, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText tvTimeConsultMoney, @NonNull AppCompatTextView tvTimeUnit) {
    this.rootView = rootView;
    this.llTimeConsultMoney = llTimeConsultMoney;
    this.toolbar = toolbar;
    this.tvTimeConsultMoney = tvTimeConsultMoney;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeConsultCostSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeConsultCostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lets the inflater build layout params for the root. Attaching is a
    // separate step below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_time_consult_cost_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeConsultCostSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. findChildViewById searches below rootView and never
      // matches rootView itself.
      id = R.id.ll_time_consult_money;
      LinearLayout llTimeConsultMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTimeConsultMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_time_consult_money;
      AppCompatEditText tvTimeConsultMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeConsultMoney == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      AppCompatTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityTimeConsultCostSettingsBinding((FrameLayout) rootView, llTimeConsultMoney,
          toolbar, tvTimeConsultMoney, tvTimeUnit);
    }
    // id still holds the first missing view's id. getResourceName gives the package:type/entry
    // form, so a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
