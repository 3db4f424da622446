/*
 * Gives typed access to the single CheckBox of the adp_summary_choice_only layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and hand it to bind, which finds the
 * check box or fails with the missing ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdpSummaryChoiceOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox adpSummaryChoiceOnlyCb;

  private AdpSummaryChoiceOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox adpSummaryChoiceOnlyCb) {
    this.rootView = rootView;
    this.adpSummaryChoiceOnlyCb = adpSummaryChoiceOnlyCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSummaryChoiceOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSummaryChoiceOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent only to work out layout params. Attaching is left to the
    // explicit addView call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_summary_choice_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSummaryChoiceOnlyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id is always adp_summary_choice_only_cb.
    missingId: {
      id = R.id.adp_summary_choice_only_cb;
      CheckBox adpSummaryChoiceOnlyCb = ViewBindings.findChildViewById(rootView, id);
      if (adpSummaryChoiceOnlyCb == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view error.
      return new AdpSummaryChoiceOnlyBinding((ConstraintLayout) rootView, adpSummaryChoiceOnlyCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
