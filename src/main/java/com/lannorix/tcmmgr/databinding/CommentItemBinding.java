/*
 * Wraps the comment item layout, a RelativeLayout root with an avatar image and comment, name and
 * time text views. Both inflate overloads delegate to bind, which finds the four children by ID in
 * a fixed order and throws naming the first one absent.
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

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headImage,
      @NonNull TextView commentText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.commentText = commentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is inflated standalone without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The checks run iv_head, tv_comment, tv_name, tv_time; the first null breaks out with id
    // holding that ID.
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All four views were found; the cast needs the root to be a RelativeLayout.
      return new CommentItemBinding((RelativeLayout) rootView, headImage, commentText, nameText,
          timeText);
    }
    // Example: a layout missing both tv_comment and tv_time reports only tv_comment, the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
