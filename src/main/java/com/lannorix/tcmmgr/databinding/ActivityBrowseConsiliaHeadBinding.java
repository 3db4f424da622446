/*
 * Gives typed references to the browse consilia head layout: a head image, a patient info
 * RelativeLayout and two AppCompatTextViews for patient info and phone. inflate creates the tree
 * and passes the root to bind, which checks iv_head, rl_patient_info, tv_patient_info and
 * tv_patient_phone in that order and throws with the first absent id's name. The root must be a
 * LinearLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityBrowseConsiliaHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlPatientInfo;

  @NonNull
  public final AppCompatTextView tvPatientInfo;

  @NonNull
  public final AppCompatTextView tvPatientPhone;

  private ActivityBrowseConsiliaHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rlPatientInfo,
      @NonNull AppCompatTextView tvPatientInfo, @NonNull AppCompatTextView tvPatientPhone) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlPatientInfo = rlPatientInfo;
    this.tvPatientInfo = tvPatientInfo;
    this.tvPatientPhone = tvPatientPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseConsiliaHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseConsiliaHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is left to the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_browse_consilia_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseConsiliaHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_patient_info;
      RelativeLayout rlPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_info;
      // tvPatientInfo and tvPatientPhone share the AppCompatTextView type; swapping their ids in
      // the layout would swap the fields without any error.
      AppCompatTextView tvPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientInfo == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      AppCompatTextView tvPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is another ViewGroup type, even though
      // all children were found.
      return new ActivityBrowseConsiliaHeadBinding((LinearLayout) rootView, ivHead, rlPatientInfo,
          tvPatientInfo, tvPatientPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
