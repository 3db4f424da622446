/*
 * Gives typed access to the activity_feedback layout: a submit button, a text input, a title and a
 * RecyclerView under a LinearLayout root. The inflate overloads create the view tree and hand it
 * to bind. bind fetches the four views by id in order and builds the binding only if each one
 * exists; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contentEdit;

  /**
   * Looked up under R.id.feedBackTitle, whose capital B differs from the field name.
   */
  @NonNull
  public final AppCompatTextView feedbackTitle;

  /**
   * A plain androidx RecyclerView bound to R.id.recyclerView, not the IRecyclerView type used by
   * the favorites and evaluation center bindings.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText contentEdit, @NonNull AppCompatTextView feedbackTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.feedbackTitle = feedbackTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned view is the layout's root and not the
    // parent; a null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss skips the remaining lookups. If edit_content is absent, id holds R.id.edit_content
    // and the feedBackTitle and recyclerView lookups never run.
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.feedBackTitle;
      AppCompatTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, submitButton, contentEdit,
          feedbackTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
