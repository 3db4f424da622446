/*
 * Binds the item_micro_course_album layout, whose root FrameLayout doubles as albumFrame, with an
 * image and two TextViews under it. inflate builds the tree and hands it to bind. bind checks
 * iv_img, tv_action_count and tv_title in that order, stops at the first one missing and reports
 * its resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemMicroCourseAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout albumFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView actionCount;

  @NonNull
  public final TextView title;

  private ItemMicroCourseAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout albumFrame, @NonNull ImageView image, @NonNull TextView actionCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.albumFrame = albumFrame;
    this.image = image;
    this.actionCount = actionCount;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_micro_course_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroCourseAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly as albumFrame, so it needs no lookup or null check. The cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout albumFrame = (FrameLayout) rootView;

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if tv_action_count and tv_title are both
      // absent, only tv_action_count appears in the message.
      id = R.id.tv_action_count;
      TextView actionCount = ViewBindings.findChildViewById(rootView, id);
      if (actionCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMicroCourseAlbumBinding((FrameLayout) rootView, albumFrame, image, actionCount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
