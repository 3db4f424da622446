/*
 * Exposes the sky_carefully_chosen_view layout as typed final fields: a LinearLayout root holding
 * a check box, two images and a description text. Both inflate overloads create the root detached
 * and pass it to bind. bind finds the four children by ID in a fixed order and throws with the
 * name of the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SkyCarefullyChosenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final AppCompatTextView descText;

  private SkyCarefullyChosenViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView contentImage,
      @NonNull ImageView labelImage, @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentImage = contentImage;
    this.labelImage = labelImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkyCarefullyChosenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkyCarefullyChosenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // addView then attaches it only when asked, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.sky_carefully_chosen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyCarefullyChosenViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Lookups run check_box, iv_content, iv_lable, tv_desc. If only tv_desc is absent, three
    // lookups succeed and id still holds tv_desc when the block is left.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_lable;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root must be a LinearLayout for this
      // cast to succeed.
      return new SkyCarefullyChosenViewBinding((LinearLayout) rootView, checkBox, contentImage,
          labelImage, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
