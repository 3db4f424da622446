/*
 * Binds the treatment-check layout: two TextViews plus a ConstraintLayout Group and Guideline,
 * under a ConstraintLayout root. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up all four ids in order and returns an instance only when every one is found;
 * otherwise it throws with the first missing id's name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTreatmentCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a View whose visibility changes are applied to the views it references in the
   * layout, so one call can show or hide several widgets.
   */
  @NonNull
  public final Group checkGroup;

  /**
   * A Guideline only positions constrained views and is not drawn. It is still a required lookup,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline treatCheckGuide;

  @NonNull
  public final TextView treatCheckHint;

  @NonNull
  public final TextView treatCheckTv;

  private ActivityTreatmentCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group checkGroup, @NonNull Guideline treatCheckGuide,
      @NonNull TextView treatCheckHint, @NonNull TextView treatCheckTv) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
    this.treatCheckGuide = treatCheckGuide;
    this.treatCheckHint = treatCheckHint;
    this.treatCheckTv = treatCheckTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_treatment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.check_group;
      Group checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.treat_check_guide;
      Guideline treatCheckGuide = ViewBindings.findChildViewById(rootView, id);
      if (treatCheckGuide == null) {
        break missingId;
      }

      id = R.id.treat_check_hint;
      TextView treatCheckHint = ViewBindings.findChildViewById(rootView, id);
      if (treatCheckHint == null) {
        break missingId;
      }

      id = R.id.treat_check_tv;
      TextView treatCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (treatCheckTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTreatmentCheckBinding((ConstraintLayout) rootView, checkGroup,
          treatCheckGuide, treatCheckHint, treatCheckTv);
    }
    // Example: with check_group present but treat_check_guide absent, the message ends in
    // id/treat_check_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
