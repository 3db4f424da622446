/*
 * Gives typed access to the views of the adp_summary_choice_box layout, a ConstraintLayout holding
 * one CheckBox and one EditText. Each inflate overload builds the view tree and passes its root to
 * bind, which finds both children and wraps them in a new binding. bind can also be called
 * directly on a tree that was inflated elsewhere.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdpSummaryChoiceBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox adpSummaryChoiceBoxCb;

  @NonNull
  public final EditText adpSummaryChoiceBoxEdt;

  private AdpSummaryChoiceBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox adpSummaryChoiceBoxCb, @NonNull EditText adpSummaryChoiceBoxEdt) {
    this.rootView = rootView;
    this.adpSummaryChoiceBoxCb = adpSummaryChoiceBoxCb;
    this.adpSummaryChoiceBoxEdt = adpSummaryChoiceBoxEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSummaryChoiceBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSummaryChoiceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while false
    // keeps the root detached. The view is then added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.adp_summary_choice_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSummaryChoiceBoxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last resource that was looked up, so if a break leaves this block, the
    // exception names the view that was missing.
    missingId: {
      id = R.id.adp_summary_choice_box_cb;
      CheckBox adpSummaryChoiceBoxCb = ViewBindings.findChildViewById(rootView, id);
      if (adpSummaryChoiceBoxCb == null) {
        break missingId;
      }

      id = R.id.adp_summary_choice_box_edt;
      EditText adpSummaryChoiceBoxEdt = ViewBindings.findChildViewById(rootView, id);
      if (adpSummaryChoiceBoxEdt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type would
      // throw ClassCastException here.
      return new AdpSummaryChoiceBoxBinding((ConstraintLayout) rootView, adpSummaryChoiceBoxCb,
          adpSummaryChoiceBoxEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
