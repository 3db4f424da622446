/*
 * Inflates the activity_micro_course_details layout and keeps direct references to twelve of its
 * views, found by id, next to the LinearLayout root. Both inflate overloads end in bind, and bind
 * can also be handed a tree that was inflated elsewhere. bind looks up every required id in a
 * fixed order and calls the private constructor only after all twelve lookups succeed, so every
 * public field is non-null once an instance exists. If any id is absent, no binding is built and a
 * NullPointerException naming the first missing id is thrown instead.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class ActivityMicroCourseDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it by casting the view it was given
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final LinearLayout coverTitleLayout;

  /**
   * Found under id micro_course_title, and typed as a FrameLayout container rather than a text
   * view.
   */
  @NonNull
  public final FrameLayout microCourseTitle;

  /**
   * A project widget found under id progressBarWebView; the generic lookup is assigned to this
   * type, so a different view class at that id fails with ClassCastException.
   */
  @NonNull
  public final ProgressBarWebView progressBarWebView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout audioControlPanel;

  @NonNull
  public final SeekBar seekBarPlayProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView currentProgressText;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final View coverView;

  private ActivityMicroCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView courseImage, @NonNull ImageView playPauseButton,
      @NonNull LinearLayout coverTitleLayout, @NonNull FrameLayout microCourseTitle,
      @NonNull ProgressBarWebView progressBarWebView, @NonNull ProgressBar progressLoading,
      @NonNull RelativeLayout audioControlPanel, @NonNull SeekBar seekBarPlayProgress,
      @NonNull Toolbar toolbar, @NonNull TextView currentProgressText,
      @NonNull TextView totalDurationText, @NonNull View coverView) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.playPauseButton = playPauseButton;
    this.coverTitleLayout = coverTitleLayout;
    this.microCourseTitle = microCourseTitle;
    this.progressBarWebView = progressBarWebView;
    this.progressLoading = progressLoading;
    this.audioControlPanel = audioControlPanel;
    this.seekBarPlayProgress = seekBarPlayProgress;
    this.toolbar = toolbar;
    this.currentProgressText = currentProgressText;
    this.totalDurationText = totalDurationText;
    this.coverView = coverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes are not turned into
    // LayoutParams, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be built; attachToRoot stays false,
    // so inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_micro_course_details, parent, false);
    // Attaching is done here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMicroCourseDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the view that was not found.
    int id;
    missingId: {
      // The checks run in this order, so when several ids are absent the exception names the
      // earliest one, for example iv_course_image before iv_play_pause.
      id = R.id.iv_course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ll_cover_title;
      LinearLayout coverTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverTitleLayout == null) {
        break missingId;
      }

      id = R.id.micro_course_title;
      FrameLayout microCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (microCourseTitle == null) {
        break missingId;
      }

      id = R.id.progressBarWebView;
      ProgressBarWebView progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rl_audio_control_panel;
      RelativeLayout audioControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (audioControlPanel == null) {
        break missingId;
      }

      id = R.id.seek_bar_play_progress;
      SeekBar seekBarPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_progress;
      TextView currentProgressText = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressText == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException, even after all lookups have succeeded.
      return new ActivityMicroCourseDetailsBinding((LinearLayout) rootView, courseImage,
          playPauseButton, coverTitleLayout, microCourseTitle, progressBarWebView, progressLoading,
          audioControlPanel, seekBarPlayProgress, toolbar, currentProgressText, totalDurationText,
          coverView);
    }
    // Turns the numeric id into its package:type/entry resource name, for example ending in
    // id/v_cover when the cover view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
