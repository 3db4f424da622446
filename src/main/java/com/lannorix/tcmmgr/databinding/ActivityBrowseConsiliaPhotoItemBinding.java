/*
 * Binds the activity_browse_consilia_photo_item layout to typed fields; its root is a
 * SquareItemLayout holding an image view and a text view. inflate builds the tree and passes the
 * root to bind. bind checks both children, then calls the private constructor, and getRoot returns
 * the root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.SquareItemLayout;

public final class ActivityBrowseConsiliaPhotoItemBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final SquareItemLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatTextView tvPhotoName;

  private ActivityBrowseConsiliaPhotoItemBinding(@NonNull SquareItemLayout rootView,
      @NonNull SquareItemLayout itemLayout, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatTextView tvPhotoName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivPhoto = ivPhoto;
    this.tvPhotoName = tvPhotoName;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseConsiliaPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseConsiliaPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browse_consilia_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseConsiliaPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a SquareItemLayout fails here with
      // ClassCastException instead of a missing-view error. itemLayout needs no lookup because it
      // is the root itself.
      SquareItemLayout itemLayout = (SquareItemLayout) rootView;

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_name;
      AppCompatTextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      return new ActivityBrowseConsiliaPhotoItemBinding((SquareItemLayout) rootView, itemLayout,
          ivPhoto, tvPhotoName);
    }
    // id holds R.id.iv_photo or R.id.tv_photo_name, whichever was tried last, and getResourceName
    // gives it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
