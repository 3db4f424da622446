/*
 * Binds the activity_take_medicine_feedback_send layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the send button and the included
 * toolbar by id, then either wraps them with the RelativeLayout root or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTakeMedicineFeedbackSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button sendPatientButton;

  /**
   * A nested binding made from the view at icd_toolbar, not that view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding toolbarBinding;

  private ActivityTakeMedicineFeedbackSendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button sendPatientButton,
      @NonNull IncludeWidgetToolbarBackBinding toolbarBinding) {
    this.rootView = rootView;
    this.sendPatientButton = sendPatientButton;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackSendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackSendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, because inflating with attach true would return
    // the parent rather than the layout's own top view, which bind needs; the parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_take_medicine_feedback_send, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeMedicineFeedbackSendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block at once with id still set to the id just tried; falling
    // through to the return means every view was found.
    missingId: {
      id = R.id.btn_send_patient;
      Button sendPatientButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPatientButton == null) {
        break missingId;
      }

      id = R.id.icd_toolbar;
      View icdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icdToolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and only then wrapped by its own binding class.
      IncludeWidgetToolbarBackBinding toolbarBinding = IncludeWidgetToolbarBackBinding.bind(icdToolbar);

      // The cast requires the layout's top view to be a RelativeLayout; any other class throws
      // ClassCastException here.
      return new ActivityTakeMedicineFeedbackSendBinding((RelativeLayout) rootView,
          sendPatientButton, toolbarBinding);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing icd_toolbar
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
