/*
 * Holds typed references to the adapter_summary_list layout: an image, a plain view, and two text
 * views under a ConstraintLayout root. The inflate overloads funnel into bind, which resolves the
 * four ids in order and throws naming the first one it cannot find. The fields are final and are
 * fixed at construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdapterSummaryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is typed only as View, so any widget class with id adp_summary_item satisfies the
   * lookup.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final TextView personView;

  @NonNull
  public final TextView timeView;

  private AdapterSummaryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull View itemView, @NonNull TextView personView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemView = itemView;
    this.personView = personView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_summary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSummaryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adp_summary_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.adp_summary_item;
      // findChildViewById is generic and takes its return type from the variable. A view of the
      // wrong class therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.adp_summary_person;
      TextView personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.adp_summary_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. If the layout's root is not a
      // ConstraintLayout, bind throws ClassCastException here.
      return new AdapterSummaryListBinding((ConstraintLayout) rootView, imageView, itemView,
          personView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
