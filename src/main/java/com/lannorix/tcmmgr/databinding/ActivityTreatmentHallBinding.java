/*
 * Binds the treatment-hall layout: sixteen views under a ConstraintLayout root. Among them are a
 * SwipeRefreshLayout, a RecyclerView, a FloatingActionButton, a RadioGroup with two RadioButtons,
 * three Guidelines and a project MarqueTextView. Either inflate overload builds the layout and
 * hands its root to bind, which looks up every id in alphabetical order and returns an instance
 * only if all are found. Otherwise it throws a NullPointerException naming the first missing id,
 * so no caller receives a partly bound object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.MarqueTextView;

public final class ActivityTreatmentHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's MarqueTextView, so bind's assignment throws ClassCastException if the
   * view with id fast_msg_tv is of another class.
   */
  @NonNull
  public final MarqueTextView fastMsgTv;

  /**
   * Field names drop the c of their ids: frRb1, frRb2 and frRg come from fr_c_rb1, fr_c_rb2 and
   * fr_c_rg.
   */
  @NonNull
  public final RadioButton frRb1;

  @NonNull
  public final RadioButton frRb2;

  @NonNull
  public final RadioGroup frRg;

  /**
   * Guidelines only position other constrained views and are not drawn, yet all three are required
   * lookups.
   */
  @NonNull
  public final Guideline raCenter;

  @NonNull
  public final Guideline raLeft;

  @NonNull
  public final Guideline raRight;

  @NonNull
  public final TextView treatEmpty;

  @NonNull
  public final View treatLine;

  @NonNull
  public final AppCompatTextView treatRedP1;

  @NonNull
  public final AppCompatTextView treatRedP2;

  /**
   * Unlike treatRedP1 and treatRedP2, this one is held only as a plain View.
   */
  @NonNull
  public final View treatRedP3;

  @NonNull
  public final SwipeRefreshLayout treatRefresh;

  @NonNull
  public final FloatingActionButton treatRefreshBtn;

  @NonNull
  public final TextView treatReplyMore;

  @NonNull
  public final RecyclerView treatRv;

  private ActivityTreatmentHallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueTextView fastMsgTv, @NonNull RadioButton frRb1, @NonNull RadioButton frRb2,
      @NonNull RadioGroup frRg, @NonNull Guideline raCenter, @NonNull Guideline raLeft,
      @NonNull Guideline raRight, @NonNull TextView treatEmpty, @NonNull View treatLine,
      @NonNull AppCompatTextView treatRedP1, @NonNull AppCompatTextView treatRedP2,
      @NonNull View treatRedP3, @NonNull SwipeRefreshLayout treatRefresh,
      @NonNull FloatingActionButton treatRefreshBtn, @NonNull TextView treatReplyMore,
      @NonNull RecyclerView treatRv) {
    this.rootView = rootView;
    this.fastMsgTv = fastMsgTv;
    this.frRb1 = frRb1;
    this.frRb2 = frRb2;
    this.frRg = frRg;
    this.raCenter = raCenter;
    this.raLeft = raLeft;
    this.raRight = raRight;
    this.treatEmpty = treatEmpty;
    this.treatLine = treatLine;
    this.treatRedP1 = treatRedP1;
    this.treatRedP2 = treatRedP2;
    this.treatRedP3 = treatRedP3;
    this.treatRefresh = treatRefresh;
    this.treatRefreshBtn = treatRefreshBtn;
    this.treatReplyMore = treatReplyMore;
    this.treatRv = treatRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here. The root is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_treatment_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentHallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findChildViewById walks the children of rootView and searches each subtree. Views nested
      // inside inner containers are found, but rootView itself is never matched.
      id = R.id.fast_msg_tv;
      MarqueTextView fastMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (fastMsgTv == null) {
        break missingId;
      }

      // The id is written before each search, which lets the code after the block name whichever
      // view was missing.
      id = R.id.fr_c_rb1;
      RadioButton frRb1 = ViewBindings.findChildViewById(rootView, id);
      if (frRb1 == null) {
        break missingId;
      }

      id = R.id.fr_c_rb2;
      RadioButton frRb2 = ViewBindings.findChildViewById(rootView, id);
      if (frRb2 == null) {
        break missingId;
      }

      id = R.id.fr_c_rg;
      RadioGroup frRg = ViewBindings.findChildViewById(rootView, id);
      if (frRg == null) {
        break missingId;
      }

      id = R.id.ra_center;
      Guideline raCenter = ViewBindings.findChildViewById(rootView, id);
      if (raCenter == null) {
        break missingId;
      }

      id = R.id.ra_left;
      Guideline raLeft = ViewBindings.findChildViewById(rootView, id);
      if (raLeft == null) {
        break missingId;
      }

      id = R.id.ra_right;
      Guideline raRight = ViewBindings.findChildViewById(rootView, id);
      if (raRight == null) {
        break missingId;
      }

      id = R.id.treat_empty;
      TextView treatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (treatEmpty == null) {
        break missingId;
      }

      id = R.id.treat_line;
      View treatLine = ViewBindings.findChildViewById(rootView, id);
      if (treatLine == null) {
        break missingId;
      }

      id = R.id.treat_red_p1;
      AppCompatTextView treatRedP1 = ViewBindings.findChildViewById(rootView, id);
      if (treatRedP1 == null) {
        break missingId;
      }

      id = R.id.treat_red_p2;
      AppCompatTextView treatRedP2 = ViewBindings.findChildViewById(rootView, id);
      if (treatRedP2 == null) {
        break missingId;
      }

      id = R.id.treat_red_p3;
      View treatRedP3 = ViewBindings.findChildViewById(rootView, id);
      if (treatRedP3 == null) {
        break missingId;
      }

      id = R.id.treat_refresh;
      SwipeRefreshLayout treatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (treatRefresh == null) {
        break missingId;
      }

      id = R.id.treat_refresh_btn;
      FloatingActionButton treatRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (treatRefreshBtn == null) {
        break missingId;
      }

      id = R.id.treat_reply_more;
      TextView treatReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (treatReplyMore == null) {
        break missingId;
      }

      id = R.id.treat_rv;
      RecyclerView treatRv = ViewBindings.findChildViewById(rootView, id);
      if (treatRv == null) {
        break missingId;
      }

      // Every local is non-null by now. The cast to ConstraintLayout throws ClassCastException if
      // the layout root is of another type.
      return new ActivityTreatmentHallBinding((ConstraintLayout) rootView, fastMsgTv, frRb1,
          frRb2, frRg, raCenter, raLeft, raRight, treatEmpty, treatLine, treatRedP1, treatRedP2,
          treatRedP3, treatRefresh, treatRefreshBtn, treatReplyMore, treatRv);
    }
    // For example, if every view up to treat_refresh exists but treat_refresh_btn does not, id
    // holds that id and the message ends in id/treat_refresh_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
