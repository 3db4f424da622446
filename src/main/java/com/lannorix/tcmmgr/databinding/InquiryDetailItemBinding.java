/*
 * Binds the inquiry_detail_item layout: a RelativeLayout root holding a divider and three
 * AppCompatTextViews under the tv_answer, tv_order and tv_question ids. inflate creates the tree
 * and calls bind. bind looks the four ids up in order and returns the holder only when all of them
 * are present. Otherwise it throws, naming the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class InquiryDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider is typed as a plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private InquiryDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvOrder,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAnswer = tvAnswer;
    this.tvOrder = tvOrder;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InquiryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but the root is added to the
    // parent only when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.inquiry_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InquiryDetailItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups go divider, tv_answer, tv_order, tv_question. For example, if only tv_order is
    // missing, the first two succeed and the message names tv_order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      // The value is cast to AppCompatTextView when it is assigned, so a view of another type
      // under tv_answer throws ClassCastException instead of taking the missing-id path.
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_order;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups pass. A root of another
      // type fails here with ClassCastException.
      return new InquiryDetailItemBinding((RelativeLayout) rootView, divider, tvAnswer, tvOrder,
          tvQuestion);
    }
    // getResourceName maps the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
