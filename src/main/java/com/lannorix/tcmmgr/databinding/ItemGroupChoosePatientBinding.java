/*
 * Binds a patient row layout: a LinearLayout root with a head image, a check image, an inner
 * LinearLayout and two text views for a letter and a name. inflate builds the tree, and bind
 * resolves five child IDs in sequence. The result is either a fully populated binding or a
 * NullPointerException naming the first ID that could not be found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemGroupChoosePatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView feedbackHeadImage;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llPatient;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private ItemGroupChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView feedbackHeadImage, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llPatient, @NonNull TextView tvLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.feedbackHeadImage = feedbackHeadImage;
    this.ivCheck = ivCheck;
    this.llPatient = llPatient;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind then
    // requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.item_group_choose_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChoosePatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The field name does not follow this ID; feedbackHeadImage is filled from
      // feedback_detail_feedback_head_image.
      id = R.id.feedback_detail_feedback_head_image;
      ImageView feedbackHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_patient;
      LinearLayout llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView fails with ClassCastException at the
      // assignment, because the lookup's type is taken from the variable.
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

      return new ItemGroupChoosePatientBinding((LinearLayout) rootView, feedbackHeadImage, ivCheck,
          llPatient, tvLetter, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
