/*
 * Binds R.layout.adapter_question: two buttons, a RecyclerView and five text views are looked up
 * under the root by id and stored in final fields. bind does the lookups and builds the binding,
 * the inflate overloads create the view tree and pass it to bind, and getRoot hands back the
 * ConstraintLayout root. A missing id stops bind with an exception naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_question}.
 */
public final class AdapterQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, set once by the constructor, so a binding always refers to the
   * views it was built with.
   */
  @NonNull
  public final Button questionBtn;

  @NonNull
  public final Button questionCancelBtn;

  @NonNull
  public final TextView questionInfo;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final TextView questionStatusHint;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionTv;

  private AdapterQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button questionBtn,
      @NonNull Button questionCancelBtn, @NonNull TextView questionInfo,
      @NonNull RecyclerView questionList, @NonNull TextView questionStatus,
      @NonNull TextView questionStatusHint, @NonNull TextView questionTime,
      @NonNull TextView questionTv) {
    this.rootView = rootView;
    this.questionBtn = questionBtn;
    this.questionCancelBtn = questionCancelBtn;
    this.questionInfo = questionInfo;
    this.questionList = questionList;
    this.questionStatus = questionStatus;
    this.questionStatusHint = questionStatusHint;
    this.questionTime = questionTime;
    this.questionTv = questionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects.
    // Attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order btn, cancel_btn, info, list, status, status_hint, time, tv. If
    // adp_quest_list is absent, the first three succeed, id stays at adp_quest_list when the block
    // breaks, and the four lookups after it never run.
    missingId: {
      id = R.id.adp_quest_btn;
      Button questionBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionBtn == null) {
        break missingId;
      }

      id = R.id.adp_quest_cancel_btn;
      Button questionCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionCancelBtn == null) {
        break missingId;
      }

      id = R.id.adp_quest_info;
      TextView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
        break missingId;
      }

      id = R.id.adp_quest_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.adp_quest_status;
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.adp_quest_status_hint;
      TextView questionStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (questionStatusHint == null) {
        break missingId;
      }

      id = R.id.adp_quest_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.adp_quest_tv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root is cast to ConstraintLayout.
      return new AdapterQuestionBinding((ConstraintLayout) rootView, questionBtn,
          questionCancelBtn, questionInfo, questionList, questionStatus, questionStatusHint,
          questionTime, questionTv);
    }
    // Converts the failing id to its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
