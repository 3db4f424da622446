/*
 * Wraps the check-in record screen layout in a typed holder. Its LinearLayout root holds start and
 * end date buttons, a date row, a RecyclerView list, and cancel, confirm and empty text views.
 * Both inflate overloads end in bind, which finds all seven children by ID in a fixed order. It
 * then either builds the holder or throws, naming the first ID that is missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CheckInReacordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.end_date; startDateButton comes from R.id.start_date.
   */
  @NonNull
  public final Button endDateButton;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RecyclerView checkInList;

  @NonNull
  public final Button startDateButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView emptyText;

  private CheckInReacordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button endDateButton, @NonNull LinearLayout dateLayout,
      @NonNull RecyclerView checkInList, @NonNull Button startDateButton,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.endDateButton = endDateButton;
    this.dateLayout = dateLayout;
    this.checkInList = checkInList;
    this.startDateButton = startDateButton;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInReacordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInReacordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens via addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.check_in_reacord_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInReacordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run end_date, ll_date, rv_check_in, start_date, tv_cancel, tv_confirm, tv_empty. The
    // first null breaks out with id pointing at that view, so later views are not checked.
    missingId: {
      id = R.id.end_date;
      Button endDateButton = ViewBindings.findChildViewById(rootView, id);
      if (endDateButton == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.rv_check_in;
      RecyclerView checkInList = ViewBindings.findChildViewById(rootView, id);
      if (checkInList == null) {
        break missingId;
      }

      id = R.id.start_date;
      Button startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new CheckInReacordActivityBinding((LinearLayout) rootView, endDateButton, dateLayout,
          checkInList, startDateButton, cancelText, confirmText, emptyText);
    }
    // Example: if tv_cancel and tv_empty are both absent, the sequence stops at tv_cancel and only
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
