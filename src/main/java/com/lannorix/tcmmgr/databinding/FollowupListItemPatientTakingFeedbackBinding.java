/*
 * Gives typed access to the nine required views of the followup_list_item_patient_taking_feedback
 * layout, rooted at a LinearLayout. inflate builds the tree and passes it to bind, which finds
 * each view among the root's descendants in declaration order. bind stops at the first view that
 * is absent and reports its resource name; otherwise it builds the binding through the private
 * constructor. The fields never change after construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class FollowupListItemPatientTakingFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTakingFeedback;

  /**
   * Looked up under the id rootview. Despite the similar name it is a child RelativeLayout, while
   * getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Despite the tv prefix this field is a RelativeLayout, not a TextView, and the view with id
   * tv_content must be of that type.
   */
  @NonNull
  public final RelativeLayout tvContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewStubMakePrescription;

  @NonNull
  public final TextView viewStubTime;

  private FollowupListItemPatientTakingFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivTakingFeedback,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout tvContent,
      @NonNull TextView tvResult, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView viewStubMakePrescription, @NonNull TextView viewStubTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTakingFeedback = ivTakingFeedback;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewStubMakePrescription = viewStubMakePrescription;
    this.viewStubTime = viewStubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupListItemPatientTakingFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupListItemPatientTakingFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater so the returned view is always
    // the inflated root that bind expects; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.followup_list_item_patient_taking_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupListItemPatientTakingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the view currently being sought, and every failed lookup breaks to
    // the shared error path. With tv_status missing, the exception names R.id.tv_status and the
    // last two lookups are never made.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_taking_feedback;
      ImageView ivTakingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivTakingFeedback == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RelativeLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub_make_prescription;
      TextView viewStubMakePrescription = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMakePrescription == null) {
        break missingId;
      }

      id = R.id.view_stub_time;
      TextView viewStubTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new FollowupListItemPatientTakingFeedbackBinding((LinearLayout) rootView, ivHead,
          ivTakingFeedback, rootLayout, tvContent, tvResult, tvStatus, tvTitle,
          viewStubMakePrescription, viewStubTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
