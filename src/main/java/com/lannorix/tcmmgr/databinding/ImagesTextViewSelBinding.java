/*
 * Wraps the views of the images_text_view_sel layout: a RelativeLayout root holding a selection
 * checkbox, a prescription picture and two text views. inflate builds and optionally attaches the
 * tree, then calls bind. bind resolves the four children in order and throws on the first missing
 * one. The layout field is the root itself, so layout and getRoot always refer to the same view. A
 * returned binding has all fields non-null.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ImagesTextViewSelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelIndicator;

  @NonNull
  public final ImageView ivPrescriptionPic;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvPrescriptionDate;

  @NonNull
  public final TextView tvPrescriptionSource;

  /**
   * Called only from bind. rootView and layout are passed the same object.
   */
  private ImagesTextViewSelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbSelIndicator, @NonNull ImageView ivPrescriptionPic,
      @NonNull RelativeLayout layout, @NonNull TextView tvPrescriptionDate,
      @NonNull TextView tvPrescriptionSource) {
    this.rootView = rootView;
    this.cbSelIndicator = cbSelIndicator;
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
  public static ImagesTextViewSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesTextViewSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, because the view is then added to it.
    View root = inflater.inflate(R.layout.images_text_view_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesTextViewSelBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the message after the block names the right view.
    int id;
    missingId: {
      // The checkbox is checked first. If it and tv_prescription_date are both missing, the error
      // names cb_sel_indicator.
      id = R.id.cb_sel_indicator;
      AppCompatCheckBox cbSelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cbSelIndicator == null) {
        break missingId;
      }

      id = R.id.iv_prescription_pic;
      ImageView ivPrescriptionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPrescriptionPic == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it cannot be null. A root of another type throws
      // ClassCastException here.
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

      return new ImagesTextViewSelBinding((RelativeLayout) rootView, cbSelIndicator,
          ivPrescriptionPic, layout, tvPrescriptionDate, tvPrescriptionSource);
    }
    // Converts the ID of the first absent view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
