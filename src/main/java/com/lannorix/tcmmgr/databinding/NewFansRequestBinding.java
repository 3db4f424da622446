/*
 * Wraps the new_fans_request layout: a ConstraintLayout holding an arrow image, an
 * UltimateRecyclerView and two plain Views for a line and a new-fan area. bind resolves each by id
 * in that order and passes them with the root to the private constructor. The inflate overloads
 * create the root and delegate to bind. The first missing child stops construction with an
 * exception naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lannorix.tcmmgr.R;

public final class NewFansRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final UltimateRecyclerView recyclerView;

  /**
   * Typed only as View, so no subclass-specific calls are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View newFanView;

  private NewFansRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull UltimateRecyclerView recyclerView, @NonNull View line, @NonNull View newFanView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.recyclerView = recyclerView;
    this.line = line;
    this.newFanView = newFanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFansRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFansRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; when attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.new_fans_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFansRequestBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For instance, if v_line and v_new_fan are both
    // absent, v_line is reported since it is checked first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.v_new_fan;
      View newFanView = ViewBindings.findChildViewById(rootView, id);
      if (newFanView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children have been found.
      return new NewFansRequestBinding((ConstraintLayout) rootView, arrow, recyclerView, line,
          newFanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
