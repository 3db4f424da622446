/*
 * Gives typed access to the views of the activity_evaluation_center layout, either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up eight child views by id in a fixed order and builds the binding only when
 * every one of them is found. The first id it cannot find stops the lookups and is reported in a
 * NullPointerException. The root and each child are stored in final fields, so one binding always
 * refers to the tree it was built from.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public final class ActivityEvaluationCenterBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaCenterNum;

  @NonNull
  public final TextView evaCenterStatus1;

  @NonNull
  public final TextView evaCenterStatus2;

  /**
   * Filled from R.id.iRecyclerView, not from an id that matches the field name. findChildViewById
   * is generic, so a view of another class at that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final ISwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound to R.id.tv_empty, although its type is EmptyView.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * A plain View looked up from R.id.v_red_1; redDot2 comes the same way from R.id.v_red_2.
   */
  @NonNull
  public final View redDot1;

  @NonNull
  public final View redDot2;

  private ActivityEvaluationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaCenterNum, @NonNull TextView evaCenterStatus1,
      @NonNull TextView evaCenterStatus2, @NonNull IRecyclerView recyclerView,
      @NonNull ISwipeRefreshLayout swipeRefreshLayout, @NonNull EmptyView emptyView,
      @NonNull View redDot1, @NonNull View redDot2) {
    this.rootView = rootView;
    this.evaCenterNum = evaCenterNum;
    this.evaCenterStatus1 = evaCenterStatus1;
    this.evaCenterStatus2 = evaCenterStatus2;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyView = emptyView;
    this.redDot1 = redDot1;
    this.redDot2 = redDot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not turned into
    // layout params. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it. attachToRoot is false so that
    // inflate returns the layout's own root rather than the parent, and attaching is then done by
    // addView. Passing true for attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_evaluation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return. Every failed lookup breaks out to the throw
    // below with id still holding that lookup's id. Lookups stop at the first miss, so if both
    // v_red_1 and v_red_2 are absent, only v_red_1 is reported.
    missingId: {
      id = R.id.eva_center_num;
      TextView evaCenterNum = ViewBindings.findChildViewById(rootView, id);
      if (evaCenterNum == null) {
        break missingId;
      }

      id = R.id.eva_center_status_1;
      TextView evaCenterStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (evaCenterStatus1 == null) {
        break missingId;
      }

      id = R.id.eva_center_status_2;
      TextView evaCenterStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (evaCenterStatus2 == null) {
        break missingId;
      }

      id = R.id.iRecyclerView;
      IRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      ISwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.v_red_1;
      View redDot1 = ViewBindings.findChildViewById(rootView, id);
      if (redDot1 == null) {
        break missingId;
      }

      id = R.id.v_red_2;
      View redDot2 = ViewBindings.findChildViewById(rootView, id);
      if (redDot2 == null) {
        break missingId;
      }

      return new ActivityEvaluationCenterBinding((ConstraintLayout) rootView, evaCenterNum,
          evaCenterStatus1, evaCenterStatus2, recyclerView, swipeRefreshLayout, emptyView, redDot1,
          redDot2);
    }
    // getResourceName turns the int into a package:type/entry string, for example one ending in
    // id/eva_center_status_2, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
