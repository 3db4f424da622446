/*
 * Holds typed references to the views of the activity_patient_history layout: a RecyclerView, a
 * SwipeRefreshLayout and three TextViews under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * either calls the private constructor or throws, naming the first view it could not find. Every
 * reference is final, so a binding never changes after bind returns.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPatientHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPatient;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final TextView tvPHInfo;

  @NonNull
  public final TextView tvPHStore;

  @NonNull
  public final TextView tvPHTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * ever null here.
   */
  private ActivityPatientHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPatient, @NonNull SwipeRefreshLayout srRefresh,
      @NonNull TextView tvPHInfo, @NonNull TextView tvPHStore, @NonNull TextView tvPHTitle) {
    this.rootView = rootView;
    this.rvPatient = rvPatient;
    this.srRefresh = srRefresh;
    this.tvPHInfo = tvPHInfo;
    this.tvPHStore = tvPHStore;
    this.tvPHTitle = tvPHTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPatientHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attaching is always
    // done by the next step, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_patient_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run top to bottom: if rv_patient is found but sr_refresh is not, id is left as
    // R.id.sr_refresh and that is the name the exception reports.
    missingId: {
      id = R.id.rv_patient;
      RecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPatient == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_p_h_info;
      TextView tvPHInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPHInfo == null) {
        break missingId;
      }

      id = R.id.tv_p_h_store;
      TextView tvPHStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPHStore == null) {
        break missingId;
      }

      id = R.id.tv_p_h_title;
      TextView tvPHTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPHTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // suits a root of this layout's type.
      return new ActivityPatientHistoryBinding((ConstraintLayout) rootView, rvPatient, srRefresh,
          tvPHInfo, tvPHStore, tvPHTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
