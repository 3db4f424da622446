/*
 * Binds R.layout.activity_patient_consilia: a ConstraintLayout root with a button, an EmptyView
 * and a RecyclerView. inflate hands the new root to bind. bind looks up the three ids in order and
 * returns a binding with all three set, or throws NullPointerException naming the first id not
 * found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityPatientConsiliaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateConsilia;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPatientConsiliaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateConsilia, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCreateConsilia = btnCreateConsilia;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientConsiliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientConsiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when non-null, only shapes the root's LayoutParams, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_patient_consilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientConsiliaBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // The order btn_create_consilia, empty_view, recyclerView decides the report: if empty_view
      // and recyclerView are both absent, only empty_view appears in the message.
      id = R.id.btn_create_consilia;
      Button btnCreateConsilia = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateConsilia == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // here, after all three lookups have passed.
      return new ActivityPatientConsiliaBinding((ConstraintLayout) rootView, btnCreateConsilia,
          emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
