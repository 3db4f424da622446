/*
 * Wraps the microcourse_list_item layout, a LinearLayout row holding a card, a course picture and
 * four text views for title, play count, comment count and a label. Inflation goes through bind,
 * which resolves each child by id in a fixed order and hands them to the private constructor. Any
 * absent id aborts with an exception carrying that id's resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MicrocourseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coursePic;

  /**
   * Refers to the same LinearLayout as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView commentCount;

  @NonNull
  public final AppCompatTextView playCount;

  @NonNull
  public final AppCompatTextView courseTitle;

  @NonNull
  public final AppCompatTextView originalLabel;

  private MicrocourseListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView coursePic, @NonNull LinearLayout container,
      @NonNull AppCompatTextView commentCount, @NonNull AppCompatTextView playCount,
      @NonNull AppCompatTextView courseTitle, @NonNull AppCompatTextView originalLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coursePic = coursePic;
    this.container = container;
    this.commentCount = commentCount;
    this.playCount = playCount;
    this.courseTitle = courseTitle;
    this.originalLabel = originalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrocourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrocourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root against it, while attachment is left to
    // the explicit addView call; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.microcourse_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrocourseListItemBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // Lookups run cardView, coursePic, then the two counters, the title and the label. The first
    // null jumps past the return to the exception below, so id always names the view that was
    // missing.
    missingId: {
      id = R.id.cv_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ImageView coursePic = ViewBindings.findChildViewById(rootView, id);
      if (coursePic == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast because findChildViewById searches only
      // the root's descendants. It sits between lookups and cannot fail here except by
      // ClassCastException on a non-LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_course_comment_count;
      AppCompatTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_play_count;
      AppCompatTextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      AppCompatTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_original;
      AppCompatTextView originalLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalLabel == null) {
        break missingId;
      }

      return new MicrocourseListItemBinding((LinearLayout) rootView, cardView, coursePic, container,
          commentCount, playCount, courseTitle, originalLabel);
    }
    // getResourceName turns the int id into its full resource name so the message is readable;
    // this path is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
