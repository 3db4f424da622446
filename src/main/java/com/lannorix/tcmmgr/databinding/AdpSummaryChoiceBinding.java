/*
 * Binds the adp_summary_choice layout, which has a ConstraintLayout root holding a RecyclerView of
 * choices and a title text view. inflate passes the new view to bind. bind resolves the list first
 * and then the title, and throws naming whichever is missing first. The RecyclerView is returned
 * with no adapter attached.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AdpSummaryChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list is a plain RecyclerView reference, so the caller must still provide its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView choiceRecyclerView;

  @NonNull
  public final TextView titleView;

  private AdpSummaryChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView choiceRecyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.choiceRecyclerView = choiceRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSummaryChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSummaryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_summary_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSummaryChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.adp_summary_choice_rv;
      RecyclerView choiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.adp_summary_choice_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reaching this line means both ids were found under the root. Only the final
      // ConstraintLayout cast can still fail, and it fails with ClassCastException.
      return new AdpSummaryChoiceBinding((ConstraintLayout) rootView, choiceRecyclerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
