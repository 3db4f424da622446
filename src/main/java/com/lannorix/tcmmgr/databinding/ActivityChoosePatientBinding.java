/*
 * Binds the activity_choose_patient layout, a ConstraintLayout root with an IRecyclerView and an
 * ISwipeRefreshLayout, to typed fields. Both inflate paths end in bind, which looks up both views
 * and only then builds the binding. getRoot returns the ConstraintLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityChoosePatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IRecyclerView rvPatient;

  @NonNull
  public final ISwipeRefreshLayout srRefresh;

  private ActivityChoosePatientBinding(@NonNull ConstraintLayout rootView,
      @NonNull IRecyclerView rvPatient, @NonNull ISwipeRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvPatient = rvPatient;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A true attachToParent adds the root afterwards, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_choose_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_patient and sr_refresh are searched among the root's children and their subtrees. The
      // first one that is absent ends the block with id still set to it.
      id = R.id.rv_patient;
      IRecyclerView rvPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPatient == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      ISwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new ActivityChoosePatientBinding((ConstraintLayout) rootView, rvPatient, srRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
