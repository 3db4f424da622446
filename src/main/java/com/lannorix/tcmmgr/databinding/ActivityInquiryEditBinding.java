/*
 * Binds the inquiry-edit layout: a LinearLayout root with an EmptyView, a bottom LinearLayout, two
 * RelativeLayouts and a RecyclerView for the question list. The one-argument inflate calls the
 * three-argument one, which inflates without attaching, optionally adds the result to the parent,
 * and passes it to bind. bind checks the five children in a fixed order and throws on the first
 * one that is missing, so a binding exists only when all five were found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityInquiryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id ev_view.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from the view with id rl_add_choice.
   */
  @NonNull
  public final RelativeLayout addChoiceLayout;

  /**
   * Bound from the view with id rl_add_fill.
   */
  @NonNull
  public final RelativeLayout addFillLayout;

  /**
   * Bound from the view with id rv_inquiry_question_list.
   */
  @NonNull
  public final RecyclerView questionList;

  private ActivityInquiryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout addChoiceLayout, @NonNull RelativeLayout addFillLayout,
      @NonNull RecyclerView questionList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.bottomLayout = bottomLayout;
    this.addChoiceLayout = addChoiceLayout;
    this.addFillLayout = addFillLayout;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind casts; attaching
    // the view is left to the check below.
    View root = inflater.inflate(R.layout.activity_inquiry_edit, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // Order matters for the message: if ev_view and ll_bottom are found but rl_add_choice is not,
    // the break leaves id at R.id.rl_add_choice and the later views are never looked up.
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_choice;
      RelativeLayout addChoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addChoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_fill;
      RelativeLayout addFillLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFillLayout == null) {
        break missingId;
      }

      id = R.id.rv_inquiry_question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityInquiryEditBinding((LinearLayout) rootView, emptyView, bottomLayout,
          addChoiceLayout, addFillLayout, questionList);
    }
    // getResourceName gives the readable id name placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
