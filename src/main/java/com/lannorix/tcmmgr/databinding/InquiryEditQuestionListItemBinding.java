/*
 * Binds the inquiry_edit_question_list_item layout: a RelativeLayout root holding an EditText, an
 * ImageView and a TextView. inflate builds the tree and calls bind. bind resolves the three ids in
 * order and returns the holder, or throws a NullPointerException naming the first id not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * The constructor is private and only bind calls it, so each holder's three view fields come from
 * one successful lookup pass.
 */
public final class InquiryEditQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etQuestionDescription;

  @NonNull
  public final ImageView ivQuestionDelete;

  @NonNull
  public final TextView tvQuestionNumber;

  private InquiryEditQuestionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etQuestionDescription, @NonNull ImageView ivQuestionDelete,
      @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.etQuestionDescription = etQuestionDescription;
    this.ivQuestionDelete = ivQuestionDelete;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryEditQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryEditQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent supplies layout params only, and a true
    // attachToParent then calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inquiry_edit_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryEditQuestionListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Order matters only for the error message: et_question_description is checked first, then
    // iv_question_delete, then tv_question_number.
    missingId: {
      id = R.id.et_question_description;
      // The generic lookup casts the result to EditText when it is assigned. A view of another
      // type under this id throws ClassCastException here.
      EditText etQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionDescription == null) {
        break missingId;
      }

      id = R.id.iv_question_delete;
      ImageView ivQuestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionDelete == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all three lookups, so a root of another type fails
      // only at this point.
      return new InquiryEditQuestionListItemBinding((RelativeLayout) rootView, etQuestionDescription,
          ivQuestionDelete, tvQuestionNumber);
    }
    // Reached only by a break. id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
