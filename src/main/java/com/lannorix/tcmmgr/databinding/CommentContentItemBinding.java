/*
 * Wraps the comment content item layout in a typed holder. Its LinearLayout root holds avatar and
 * content images, a title row, and comment, content, name and time text views. Both inflate
 * overloads end in bind, which looks up seven children by ID in a fixed order and takes the root
 * itself as itemLayout. It then either builds the holder or throws, naming the first missing ID.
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

public final class CommentContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView contentImage;

  /**
   * The root view itself; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private CommentContentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull ImageView contentImage, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView commentText,
      @NonNull TextView contentText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.contentImage = contentImage;
    this.itemLayout = itemLayout;
    this.titleLayout = titleLayout;
    this.commentText = commentText;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comment_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id left at the ID just tried.
    missingId: {
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_Image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // Sits between lookups: id still holds R.id.iv_Image, but the next statement reassigns it
      // before any further break.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      // Reached only with all seven children found and a LinearLayout root.
      return new CommentContentItemBinding((LinearLayout) rootView, headImage, contentImage,
          itemLayout, titleLayout, commentText, contentText, nameText, timeText);
    }
    // Example: a layout with every view except tv_name reports R.id.tv_name's resource name, and
    // tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
