/*
 * Binds the adapter_xieding_drug layout: a checkbox, three text views, two image buttons, a
 * numeric input, and two guidelines under a ConstraintLayout root. Both inflate overloads hand the
 * inflated view to bind. bind resolves the nine ids in a fixed order and builds the holder only if
 * every one is present; otherwise it throws, naming the first missing id. Each field is final, so
 * one binding always refers to the views of one inflation. Listeners and values are not set here
 * and must be wired by the caller.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdapterXiedingDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView costView;

  @NonNull
  public final TextView drugView;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final ImageView plusButton;

  /**
   * This field is an EditText, so the caller must read and parse its text itself; nothing here
   * limits what is entered.
   */
  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView unitView;

  /**
   * guide_1 and guide_2 are also used by the register-patient layout. Resource ids are shared
   * across the app, and each lookup searches only under this binding's root, so the two layouts do
   * not clash.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  private AdapterXiedingDrugBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView costView, @NonNull TextView drugView, @NonNull ImageView minusButton,
      @NonNull ImageView plusButton, @NonNull EditText numberInput, @NonNull TextView unitView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.costView = costView;
    this.drugView = drugView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.numberInput = numberInput;
    this.unitView = unitView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterXiedingDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterXiedingDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_xieding_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterXiedingDrugBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adp_xieding_cb;
      // The order of lookups decides which id is reported when several are absent. If both the
      // checkbox and the unit view are missing, only adp_xieding_cb is named.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.adp_xieding_cost;
      TextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.adp_xieding_drug;
      TextView drugView = ViewBindings.findChildViewById(rootView, id);
      if (drugView == null) {
        break missingId;
      }

      id = R.id.adp_xieding_iv_minus;
      ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.adp_xieding_iv_plus;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.adp_xieding_num;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.adp_xieding_unit;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The constructor parameters are positional and several share a type, such as TextView and
      // ImageView. Swapping two arguments here would still compile but would bind the wrong
      // fields.
      return new AdapterXiedingDrugBinding((ConstraintLayout) rootView, checkBox, costView,
          drugView, minusButton, plusButton, numberInput, unitView, guideline1, guideline2);
    }
    // getResourceName turns the numeric id back into its package, type, and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
