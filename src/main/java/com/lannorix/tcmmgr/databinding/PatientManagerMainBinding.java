/*
 * Binds the patient_manager_main layout: inflate builds it from the resource, and bind finds six
 * children by id in declaration order, then wraps them with the ConstraintLayout root. Every child
 * is required, and the first absent id makes bind throw with that id's resource name.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class PatientManagerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPatient;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Held as a plain View, so any view type under ll_search satisfies bind; callers needing a
   * specific type must cast.
   */
  @NonNull
  public final View llSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vLine;

  /**
   * The view at xrv_view must be an XRecyclerView or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final XRecyclerView xrvView;

  private PatientManagerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPatient, @NonNull ImageView ivSearch, @NonNull View llSearch,
      @NonNull TextView tvSearch, @NonNull View vLine, @NonNull XRecyclerView xrvView) {
    this.rootView = rootView;
    this.ivAddPatient = ivAddPatient;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.tvSearch = tvSearch;
    this.vLine = vLine;
    this.xrvView = xrvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientManagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientManagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the root is added below and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_manager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientManagerMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so a break leaves id at the first view not found, even if
    // later ones are also missing.
    missingId: {
      id = R.id.iv_add_patient;
      ImageView ivAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPatient == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      View llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView xrvView = ViewBindings.findChildViewById(rootView, id);
      if (xrvView == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PatientManagerMainBinding((ConstraintLayout) rootView, ivAddPatient, ivSearch,
          llSearch, tvSearch, vLine, xrvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
