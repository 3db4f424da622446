/*
 * Binds the patient_manager_list_item layout: inflate builds the views from the resource and hands
 * the root to bind. bind finds the head image, the name and remark text views and the llPatinetn
 * LinearLayout by id, then wraps them. The root RelativeLayout serves as both the private root and
 * the public rlContainer. The first id not found ends the lookups and is reported in a
 * NullPointerException.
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

public final class PatientManagerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedbackDetailFeedbackHeadImage;

  @NonNull
  public final TextView feedbackDetailFeedbackName;

  @NonNull
  public final TextView feedbackDetailFeedbackRemark;

  @NonNull
  public final LinearLayout llPatinetn;

  /**
   * Same object as the root view, which getRoot also returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private PatientManagerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedbackDetailFeedbackHeadImage,
      @NonNull TextView feedbackDetailFeedbackName, @NonNull TextView feedbackDetailFeedbackRemark,
      @NonNull LinearLayout llPatinetn, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.feedbackDetailFeedbackHeadImage = feedbackDetailFeedbackHeadImage;
    this.feedbackDetailFeedbackName = feedbackDetailFeedbackName;
    this.feedbackDetailFeedbackRemark = feedbackDetailFeedbackRemark;
    this.llPatinetn = llPatinetn;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientManagerListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go in field order; the first null jumps past the return with id still naming that
    // view.
    missingId: {
      id = R.id.feedback_detail_feedback_head_image;
      ImageView feedbackDetailFeedbackHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailFeedbackHeadImage == null) {
        break missingId;
      }

      id = R.id.feedback_detail_feedback_name;
      TextView feedbackDetailFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailFeedbackName == null) {
        break missingId;
      }

      id = R.id.feedback_detail_feedback_remark;
      TextView feedbackDetailFeedbackRemark = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailFeedbackRemark == null) {
        break missingId;
      }

      id = R.id.ll_patinetn;
      LinearLayout llPatinetn = ViewBindings.findChildViewById(rootView, id);
      if (llPatinetn == null) {
        break missingId;
      }

      // Cast rather than searched, since the root is not its own child; a non-RelativeLayout root
      // throws ClassCastException here, after the four child lookups have passed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new PatientManagerListItemBinding((RelativeLayout) rootView,
          feedbackDetailFeedbackHeadImage, feedbackDetailFeedbackName, feedbackDetailFeedbackRemark,
          llPatinetn, rlContainer);
    }
    // For example, a layout lacking feedback_detail_feedback_remark yields a message ending in
    // id/feedback_detail_feedback_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
