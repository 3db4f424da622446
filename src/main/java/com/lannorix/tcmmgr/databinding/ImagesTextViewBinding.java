/*
 * Wraps the views of the images_text_view layout: a RelativeLayout root with a prescription
 * picture and two text views. inflate builds the tree, attaches it only on request, and delegates
 * to bind. bind looks up the three children by ID and fails on the first one missing. The layout
 * field needs no lookup because it is the root itself, so it and getRoot return the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ImagesTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrescriptionPic;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvPrescriptionDate;

  @NonNull
  public final TextView tvPrescriptionSource;

  /**
   * rootView and layout receive the same RelativeLayout from bind.
   */
  private ImagesTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrescriptionPic, @NonNull RelativeLayout layout,
      @NonNull TextView tvPrescriptionDate, @NonNull TextView tvPrescriptionSource) {
    this.rootView = rootView;
    this.ivPrescriptionPic = ivPrescriptionPic;
    this.layout = layout;
    this.tvPrescriptionDate = tvPrescriptionDate;
    this.tvPrescriptionSource = tvPrescriptionSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout parameters without
    // adding it. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.images_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.iv_prescription_pic;
      ImageView ivPrescriptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPrescriptionPic == null) {
        break missingId;
      }

      // Needs no null check because it is the root, not a looked-up child. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_prescription_date;
      TextView tvPrescriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionDate == null) {
        break missingId;
      }

      id = R.id.tv_prescription_source;
      TextView tvPrescriptionSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionSource == null) {
        break missingId;
      }

      return new ImagesTextViewBinding((RelativeLayout) rootView, ivPrescriptionPic, layout,
          tvPrescriptionDate, tvPrescriptionSource);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
