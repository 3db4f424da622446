/*
 * Gives typed access to the title TextView and content EditText of the adp_summary_edit layout,
 * under a ConstraintLayout root. inflate builds the tree and bind resolves both children into a
 * new binding. bind throws if either child cannot be found under the given root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdpSummaryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText adpSummaryEditContent;

  @NonNull
  public final TextView adpSummaryEditTitle;

  private AdpSummaryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText adpSummaryEditContent, @NonNull TextView adpSummaryEditTitle) {
    this.rootView = rootView;
    this.adpSummaryEditContent = adpSummaryEditContent;
    this.adpSummaryEditTitle = adpSummaryEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSummaryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSummaryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying the parent gives the root correct layout params
    // without attaching it. The addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.adp_summary_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSummaryEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, content before title. If both views are absent, the
    // exception reports the content ID, because the block exits at the first null.
    missingId: {
      id = R.id.adp_summary_edit_content;
      EditText adpSummaryEditContent = ViewBindings.findChildViewById(rootView, id);
      if (adpSummaryEditContent == null) {
        break missingId;
      }

      id = R.id.adp_summary_edit_title;
      TextView adpSummaryEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (adpSummaryEditTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast requires the layout root to
      // be a ConstraintLayout.
      return new AdpSummaryEditBinding((ConstraintLayout) rootView, adpSummaryEditContent,
          adpSummaryEditTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
