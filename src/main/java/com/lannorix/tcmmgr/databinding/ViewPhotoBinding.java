/*
 * Binds the view_photo layout, whose root is a SquareItemLayout, to a photo image and a delete
 * image. inflate produces the root view and passes it to bind. bind looks up iv_photo and then
 * v_delete, returns a binding only when both exist, and otherwise throws with the first absent id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.SquareItemLayout;

public final class ViewPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView vDelete;

  private ViewPhotoBinding(@NonNull SquareItemLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView vDelete) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that it happens only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If both iv_photo and v_delete are absent, the message names iv_photo, because the block is
      // left at the first failed lookup.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.v_delete;
      ImageView vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // The cast to SquareItemLayout is checked only here, so a root of another type throws
      // ClassCastException after both lookups have succeeded.
      return new ViewPhotoBinding((SquareItemLayout) rootView, ivPhoto, vDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
