/*
 * Binds the choice-question editing layout: a LinearLayout root with two AppCompatCheckBoxes, an
 * AppCompatEditText, a delete LinearLayout, a RecyclerView and a TextView. inflate creates the
 * tree unattached, adds it to the parent only on request, and calls bind. bind resolves the six
 * children in field order, returning the binding only if all are present, and otherwise throws an
 * exception naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryEditChoiceQuesionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id cb_multi.
   */
  @NonNull
  public final AppCompatCheckBox multiCheckBox;

  /**
   * Bound from the view with id cb_single.
   */
  @NonNull
  public final AppCompatCheckBox singleCheckBox;

  /**
   * Bound from the view with id et_question.
   */
  @NonNull
  public final AppCompatEditText questionEdit;

  /**
   * Bound from the view with id ll_delete_question.
   */
  @NonNull
  public final LinearLayout deleteQuestionLayout;

  /**
   * Bound from the view with id rlv_view.
   */
  @NonNull
  public final RecyclerView choiceRecyclerView;

  /**
   * Bound from the view with id tv_add_choose.
   */
  @NonNull
  public final TextView addChooseText;

  private ActivityInquiryEditChoiceQuesionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox multiCheckBox, @NonNull AppCompatCheckBox singleCheckBox,
      @NonNull AppCompatEditText questionEdit, @NonNull LinearLayout deleteQuestionLayout,
      @NonNull RecyclerView choiceRecyclerView, @NonNull TextView addChooseText) {
    this.rootView = rootView;
    this.multiCheckBox = multiCheckBox;
    this.singleCheckBox = singleCheckBox;
    this.questionEdit = questionEdit;
    this.deleteQuestionLayout = deleteQuestionLayout;
    this.choiceRecyclerView = choiceRecyclerView;
    this.addChooseText = addChooseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryEditChoiceQuesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryEditChoiceQuesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as this layout's top view; a non-null parent is still used
    // for layout params.
    View root = inflater.inflate(R.layout.activity_inquiry_edit_choice_quesion, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryEditChoiceQuesionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // Each failed lookup breaks out with id set to the id just tried; if cb_multi and cb_single
    // are found but et_question is not, the message names et_question.
    missingId: {
      id = R.id.cb_multi;
      AppCompatCheckBox multiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (multiCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_single;
      AppCompatCheckBox singleCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (singleCheckBox == null) {
        break missingId;
      }

      id = R.id.et_question;
      AppCompatEditText questionEdit = ViewBindings.findChildViewById(rootView, id);
      if (questionEdit == null) {
        break missingId;
      }

      id = R.id.ll_delete_question;
      LinearLayout deleteQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteQuestionLayout == null) {
        break missingId;
      }

      id = R.id.rlv_view;
      RecyclerView choiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_choose;
      TextView addChooseText = ViewBindings.findChildViewById(rootView, id);
      if (addChooseText == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast requires a LinearLayout root.
      return new ActivityInquiryEditChoiceQuesionBinding((LinearLayout) rootView, multiCheckBox,
          singleCheckBox, questionEdit, deleteQuestionLayout, choiceRecyclerView, addChooseText);
    }
    // Since only a break reaches here, id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
