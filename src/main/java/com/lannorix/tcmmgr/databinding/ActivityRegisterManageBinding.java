/*
 * Binds the views of the activity_register_manage layout to typed fields: a ConstraintLayout root
 * and nine required children. The children include the layout helpers Barrier and Guideline, a
 * Spinner, a SwipeRefreshLayout, a RecyclerView, a Button, two TextViews and a plain View. inflate
 * builds the tree and passes it to bind, and bind also accepts an existing tree. bind looks up
 * each child in a fixed order and returns a binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityRegisterManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and the Guideline are required lookups like the other fields, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnRegisterM;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final RecyclerView rvRegister;

  @NonNull
  public final Spinner spStore;

  @NonNull
  public final SwipeRefreshLayout srRefresh;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final View vSpRegisterStore;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private ActivityRegisterManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnRegisterM, @NonNull Guideline glMid,
      @NonNull RecyclerView rvRegister, @NonNull Spinner spStore,
      @NonNull SwipeRefreshLayout srRefresh, @NonNull TextView tvNumHint,
      @NonNull TextView tvRegisterDate, @NonNull View vSpRegisterStore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnRegisterM = btnRegisterM;
    this.glMid = glMid;
    this.rvRegister = rvRegister;
    this.spStore = spStore;
    this.srRefresh = srRefresh;
    this.tvNumHint = tvNumHint;
    this.tvRegisterDate = tvRegisterDate;
    this.vSpRegisterStore = vSpRegisterStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root, and attach stays false so root is the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_register_manage, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterManageBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves the failing id for the message,
      // and only the first missing one in this order is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_register_m;
      Button btnRegisterM = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterM == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.rv_register;
      RecyclerView rvRegister = ViewBindings.findChildViewById(rootView, id);
      if (rvRegister == null) {
        break missingId;
      }

      id = R.id.sp_store;
      // The Spinner type comes from the assignment; a view with this id of another type throws
      // ClassCastException instead of returning null.
      Spinner spStore = ViewBindings.findChildViewById(rootView, id);
      if (spStore == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_register_date;
      TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDate == null) {
        break missingId;
      }

      id = R.id.v_sp_register_store;
      // Typed as plain View, so any widget with this id passes and only its absence fails.
      View vSpRegisterStore = ViewBindings.findChildViewById(rootView, id);
      if (vSpRegisterStore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after the child checks pass.
      return new ActivityRegisterManageBinding((ConstraintLayout) rootView, barrier, btnRegisterM,
          glMid, rvRegister, spStore, srRefresh, tvNumHint, tvRegisterDate, vSpRegisterStore);
    }
    // Reached only through a break. For example, if barrier through gl_mid are found but
    // rv_register is not, the message ends in <package>:id/rv_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
