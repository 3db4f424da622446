/*
 * Binds the custom_float layout, a ConstraintLayout root exposed both through getRoot and as
 * floatLayout, with one ImageView child, floatImg. inflate builds the view and hands it to bind,
 * which casts the root and finds the image by id, throwing a NullPointerException with the
 * resource name if it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CustomFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout floatLayout;

  @NonNull
  public final ImageView floatImg;

  private CustomFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatLayout, @NonNull ImageView floatImg) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.floatImg = floatImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout itself; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.custom_float, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as floatLayout, so it needs no lookup; the cast throws ClassCastException
      // for any other root type, before id is first assigned.
      ConstraintLayout floatLayout = (ConstraintLayout) rootView;

      id = R.id.float_img;
      ImageView floatImg = ViewBindings.findChildViewById(rootView, id);
      if (floatImg == null) {
        break missingId;
      }

      // The same root object fills both rootView and floatLayout.
      return new CustomFloatBinding((ConstraintLayout) rootView, floatLayout, floatImg);
    }
    // Only reached when float_img is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
