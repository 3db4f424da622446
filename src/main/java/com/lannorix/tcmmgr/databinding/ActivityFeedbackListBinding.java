/*
 * Gives typed access to the activity_feedback_list layout. It pairs a pull-to-refresh reply list
 * with an empty-state text and two status texts under a ConstraintLayout root. Both inflate
 * methods inflate that layout and pass the root to bind. bind requires all five ids to resolve, in
 * a fixed order, before it calls the private constructor; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.feedback_empty. It is a TextView here, not the EmptyView widget used by the
   * favorites and evaluation center bindings.
   */
  @NonNull
  public final TextView feedbackEmpty;

  /**
   * Bound to R.id.feedback_reply_rv, and typed as the androidx RecyclerView.
   */
  @NonNull
  public final RecyclerView replyRecyclerView;

  /**
   * The androidx SwipeRefreshLayout from R.id.feedback_reply_sr, not ISwipeRefreshLayout, so code
   * written against the other bindings' refresh type does not apply here.
   */
  @NonNull
  public final SwipeRefreshLayout replySwipeRefresh;

  @NonNull
  public final TextView feedbackStatus1;

  @NonNull
  public final TextView feedbackStatus2;

  private ActivityFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackEmpty, @NonNull RecyclerView replyRecyclerView,
      @NonNull SwipeRefreshLayout replySwipeRefresh, @NonNull TextView feedbackStatus1,
      @NonNull TextView feedbackStatus2) {
    this.rootView = rootView;
    this.feedbackEmpty = feedbackEmpty;
    this.replyRecyclerView = replyRecyclerView;
    this.replySwipeRefresh = replySwipeRefresh;
    this.feedbackStatus1 = feedbackStatus1;
    this.feedbackStatus2 = feedbackStatus2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if feedback_reply_sr is missing, the block exits after three lookups with id
    // equal to R.id.feedback_reply_sr, and the two status ids are not checked.
    missingId: {
      id = R.id.feedback_empty;
      TextView feedbackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmpty == null) {
        break missingId;
      }

      id = R.id.feedback_reply_rv;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedback_reply_sr;
      SwipeRefreshLayout replySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (replySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.feedback_status_1;
      TextView feedbackStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatus1 == null) {
        break missingId;
      }

      id = R.id.feedback_status_2;
      TextView feedbackStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatus2 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new ActivityFeedbackListBinding((ConstraintLayout) rootView, feedbackEmpty,
          replyRecyclerView, replySwipeRefresh, feedbackStatus1, feedbackStatus2);
    }
    // The int id is turned into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
