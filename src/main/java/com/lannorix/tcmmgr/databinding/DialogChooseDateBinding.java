/*
 * Binds the dialog_choose_date layout, a LinearLayout root with three required NumberPickers kept
 * in public final fields. inflate creates the tree and passes its root to bind; bind looks up the
 * pickers in the order day, month, year and returns a binding only when all three exist. An absent
 * picker stops the lookups and raises a NullPointerException naming its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  /**
   * Only bind constructs instances, so the three pickers are always non-null here.
   */
  private DialogChooseDateBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear) {
    this.rootView = rootView;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and must be added to a hierarchy by
    // the caller if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so this call returns the layout root rather than the parent;
    // attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // A view with this id but of a class other than NumberPicker makes the inferred cast throw
      // ClassCastException.
      id = R.id.npDay;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.npMonth;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChooseDateBinding((LinearLayout) rootView, npDay, npMonth, npYear);
    }
    // The numeric id is turned into its resource name so the message reads as, for example, ending
    // in id/npYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
