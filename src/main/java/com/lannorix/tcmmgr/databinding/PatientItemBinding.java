/*
 * Binds the patient_item layout: inflate creates its view tree from the resource and passes the
 * root to bind, which fetches seven child views by id in a fixed order and wraps them with the
 * root. The root must be a LinearLayout, and none of the public fields is the root itself, so
 * llPatient is a separate RelativeLayout found inside it. A missing child stops the lookups and
 * raises an exception naming that id.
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

public final class PatientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedbackDetailFeedbackHeadImage;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivScreening;

  @NonNull
  public final RelativeLayout llPatient;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  private PatientItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedbackDetailFeedbackHeadImage, @NonNull ImageView ivPublic,
      @NonNull ImageView ivScreening, @NonNull RelativeLayout llPatient, @NonNull TextView tvFlag,
      @NonNull TextView tvLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.feedbackDetailFeedbackHeadImage = feedbackDetailFeedbackHeadImage;
    this.ivPublic = ivPublic;
    this.ivScreening = ivScreening;
    this.llPatient = llPatient;
    this.tvFlag = tvFlag;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive the root's layout params from, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView is called only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first null breaks out of the block with id still
    // set, so only the first absent view is reported even if several are missing.
    missingId: {
      id = R.id.feedback_detail_feedback_head_image;
      ImageView feedbackDetailFeedbackHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailFeedbackHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_screening;
      ImageView ivScreening = ViewBindings.findChildViewById(rootView, id);
      if (ivScreening == null) {
        break missingId;
      }

      id = R.id.ll_patient;
      RelativeLayout llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new PatientItemBinding((LinearLayout) rootView, feedbackDetailFeedbackHeadImage,
          ivPublic, ivScreening, llPatient, tvFlag, tvLetter, tvName);
    }
    // getResourceName turns the numeric id into package:id/name form, e.g. a missing tv_name
    // yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
