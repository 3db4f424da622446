/*
 * Binds the views of the workroom_headline_item layout: two ImageViews, a RelativeLayout and four
 * TextViews under a FrameLayout root. The inflate overloads inflate the layout and pass it to
 * bind. bind resolves each id in order and either returns a binding with all fields set or throws
 * an exception naming the first missing id. No field is reassigned after construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class WorkroomHeadlineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: it is the root itself, so it and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvActionComment;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvTitle;

  private WorkroomHeadlineItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvActionComment, @NonNull TextView tvActionCount,
      @NonNull TextView tvCourseType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.rlImg = rlImg;
    this.tvActionComment = tvActionComment;
    this.tvActionCount = tvActionCount;
    this.tvCourseType = tvCourseType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkroomHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomHeadlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater. With attachToParent true, parent must be
    // non-null, because addView is called on it after inflation.
    View root = inflater.inflate(R.layout.workroom_headline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if tv_action_count and tv_title are both absent,
   * the exception names tv_action_count.
   */
  @NonNull
  public static WorkroomHeadlineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing id can be reported. No id has been assigned yet, but
      // no break can occur before the first assignment below.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_action_comment;
      TextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvActionComment == null) {
        break missingId;
      }

      id = R.id.tv_action_count;
      TextView tvActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WorkroomHeadlineItemBinding((FrameLayout) rootView, frame, ivImg, ivPlay, rlImg,
          tvActionComment, tvActionCount, tvCourseType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
