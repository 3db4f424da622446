/*
 * Binds the activity_take_picture_submit_success layout. inflate builds the tree and bind finds
 * the order-detail button, the success text and the toolbar under the LinearLayout root. It
 * returns them wrapped together, or throws a NullPointerException naming the first id that was not
 * found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityTakePictureSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkOrderDetailButton;

  /**
   * Bound from the id success_txt.
   */
  @NonNull
  public final AppCompatTextView successText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTakePictureSubmitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkOrderDetailButton, @NonNull AppCompatTextView successText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkOrderDetailButton = checkOrderDetailButton;
    this.successText = successText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureSubmitSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with attach true would return the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_take_picture_submit_success, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureSubmitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: if check_order_detail is found but success_txt is not, control leaves here with id
    // equal to R.id.success_txt and the toolbar lookup never runs.
    missingId: {
      id = R.id.check_order_detail;
      Button checkOrderDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOrderDetailButton == null) {
        break missingId;
      }

      id = R.id.success_txt;
      AppCompatTextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityTakePictureSubmitSuccessBinding((LinearLayout) rootView,
          checkOrderDetailButton, successText, toolbar);
    }
    // getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
