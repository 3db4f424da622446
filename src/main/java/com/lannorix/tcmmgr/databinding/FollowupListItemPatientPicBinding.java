/*
 * Binds the views of the followup_list_item_patient_pic layout to typed final fields so callers
 * can reach them without their own id lookups. Both inflate overloads end in bind. bind finds six
 * required descendants under a LinearLayout root in a fixed order, then either builds the instance
 * through the private constructor or throws an exception naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class FollowupListItemPatientPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImg;

  /**
   * Taken from the id rootview, a RelativeLayout inside the tree; it is a different view from the
   * LinearLayout stored in rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView viewStubMakePrescription;

  @NonNull
  public final TextView viewStubTime;

  private FollowupListItemPatientPicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivHead, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rootLayout, @NonNull TextView viewStubMakePrescription,
      @NonNull TextView viewStubTime) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.rootLayout = rootLayout;
    this.viewStubMakePrescription = viewStubMakePrescription;
    this.viewStubTime = viewStubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupListItemPatientPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupListItemPatientPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater apply the parent's
    // layout params and still return the item root. Attaching is then done by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.followup_list_item_patient_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupListItemPatientPicBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id is stored in id, so a break out of this block leaves the exact
    // failing id for the message below. For example, with iv_img absent, fl_image and iv_head pass
    // and id holds R.id.iv_img.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      // The cast requires the bound root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new FollowupListItemPatientPicBinding((LinearLayout) rootView, flImage, ivHead, ivImg,
          rootLayout, viewStubMakePrescription, viewStubTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
