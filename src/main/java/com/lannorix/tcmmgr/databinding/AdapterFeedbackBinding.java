/*
 * Wraps R.layout.adapter_feedback so callers read eleven child views as fields instead of looking
 * them up. inflate builds the view tree and passes its root to bind, which looks up each child by
 * id and hands all of them with the root to the private constructor. bind either returns a binding
 * with every field set or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

/**
 * A view binding class for the layout named {@code R.layout.adapter_feedback}.
 */
public final class AdapterFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackBtn1;

  @NonNull
  public final TextView feedbackBtn2;

  @NonNull
  public final TextView feedbackChooseTitle;

  @NonNull
  public final TextView feedbackChooseTitle2;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so this field
   * acts on several views at once rather than drawing anything.
   */
  @NonNull
  public final Group feedbackGroup;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final View feedbackItem;

  @NonNull
  public final TextView feedbackPerson;

  /**
   * Bound from the id adp_feedback_rat, so the field name and the id differ.
   */
  @NonNull
  public final RatingBar feedbackRating;

  @NonNull
  public final TextView feedbackRatTitle;

  @NonNull
  public final TextView feedbackTime;

  private AdapterFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackBtn1, @NonNull TextView feedbackBtn2,
      @NonNull TextView feedbackChooseTitle, @NonNull TextView feedbackChooseTitle2,
      @NonNull Group feedbackGroup, @NonNull ImageView feedbackImg, @NonNull View feedbackItem,
      @NonNull TextView feedbackPerson, @NonNull RatingBar feedbackRating,
      @NonNull TextView feedbackRatTitle, @NonNull TextView feedbackTime) {
    this.rootView = rootView;
    this.feedbackBtn1 = feedbackBtn1;
    this.feedbackBtn2 = feedbackBtn2;
    this.feedbackChooseTitle = feedbackChooseTitle;
    this.feedbackChooseTitle2 = feedbackChooseTitle2;
    this.feedbackGroup = feedbackGroup;
    this.feedbackImg = feedbackImg;
    this.feedbackItem = feedbackItem;
    this.feedbackPerson = feedbackPerson;
    this.feedbackRating = feedbackRating;
    this.feedbackRatTitle = feedbackRatTitle;
    this.feedbackTime = feedbackTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes layout params matching it. attachToRoot stays
    // false because LayoutInflater would then return the parent instead of the layout root that
    // bind needs. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, skipping the later lookups and the
    // constructor. If both buttons are found but adp_feedback_choose_title is not, id is left at
    // that value and the exception names it; the eight later ids are never searched.
    missingId: {
      id = R.id.adp_feedback_btn_1;
      TextView feedbackBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn1 == null) {
        break missingId;
      }

      id = R.id.adp_feedback_btn_2;
      TextView feedbackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn2 == null) {
        break missingId;
      }

      id = R.id.adp_feedback_choose_title;
      TextView feedbackChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChooseTitle == null) {
        break missingId;
      }

      id = R.id.adp_feedback_choose_title2;
      TextView feedbackChooseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackChooseTitle2 == null) {
        break missingId;
      }

      id = R.id.adp_feedback_group;
      Group feedbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGroup == null) {
        break missingId;
      }

      id = R.id.adp_feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.adp_feedback_item;
      View feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.adp_feedback_person;
      TextView feedbackPerson = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPerson == null) {
        break missingId;
      }

      id = R.id.adp_feedback_rat;
      RatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.adp_feedback_rat_title;
      TextView feedbackRatTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatTitle == null) {
        break missingId;
      }

      id = R.id.adp_feedback_time;
      TextView feedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdapterFeedbackBinding((ConstraintLayout) rootView, feedbackBtn1, feedbackBtn2,
          feedbackChooseTitle, feedbackChooseTitle2, feedbackGroup, feedbackImg, feedbackItem,
          feedbackPerson, feedbackRating, feedbackRatTitle, feedbackTime);
    }
    // getResourceName turns the int into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
