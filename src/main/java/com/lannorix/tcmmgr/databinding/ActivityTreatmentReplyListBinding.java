/*
 * Binds the activity_treatment_reply_list layout, exposing a TextView, a RecyclerView and a
 * SwipeRefreshLayout found by id under a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind resolves treat_empty, treat_reply_rv and treat_reply_sr in that order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ActivityTreatmentReplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView treatEmptyText;

  @NonNull
  public final RecyclerView treatReplyList;

  @NonNull
  public final SwipeRefreshLayout treatReplyRefresh;

  private ActivityTreatmentReplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView treatEmptyText, @NonNull RecyclerView treatReplyList,
      @NonNull SwipeRefreshLayout treatReplyRefresh) {
    this.rootView = rootView;
    this.treatEmptyText = treatEmptyText;
    this.treatReplyList = treatReplyList;
    this.treatReplyRefresh = treatReplyRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // while still returning the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_treatment_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatmentReplyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out here with id left on the missing view. For example, id is
    // R.id.treat_reply_sr when the first two views were found and the third was not.
    missingId: {
      id = R.id.treat_empty;
      TextView treatEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (treatEmptyText == null) {
        break missingId;
      }

      id = R.id.treat_reply_rv;
      RecyclerView treatReplyList = ViewBindings.findChildViewById(rootView, id);
      if (treatReplyList == null) {
        break missingId;
      }

      id = R.id.treat_reply_sr;
      SwipeRefreshLayout treatReplyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (treatReplyRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-id error.
      return new ActivityTreatmentReplyListBinding((ConstraintLayout) rootView, treatEmptyText,
          treatReplyList, treatReplyRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
