/*
 * Binds the item_registered_calendar layout, which holds both a GridView and a RecyclerView under
 * a LinearLayout root. inflate builds the view tree and hands its root to bind. bind requires
 * gv_date and then rcv_date, and throws naming the first one absent. Callers set adapters on the
 * two public fields themselves; this class attaches no data.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemRegisteredCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two fields below are separate views with their own ids and are found independently. Both
   * must exist for binding to succeed, even if a screen only uses one.
   */
  @NonNull
  public final GridView gvDate;

  @NonNull
  public final RecyclerView rcvDate;

  private ItemRegisteredCalendarBinding(@NonNull LinearLayout rootView, @NonNull GridView gvDate,
      @NonNull RecyclerView rcvDate) {
    this.rootView = rootView;
    this.gvDate = gvDate;
    this.rcvDate = rcvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_registered_calendar, parent, false);
    // When this flag is true the parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.gv_date;
      GridView gvDate = ViewBindings.findChildViewById(rootView, id);
      if (gvDate == null) {
        break missingId;
      }

      id = R.id.rcv_date;
      RecyclerView rcvDate = ViewBindings.findChildViewById(rootView, id);
      if (rcvDate == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-LinearLayout root fails with
      // ClassCastException here rather than with the missing-view message.
      return new ItemRegisteredCalendarBinding((LinearLayout) rootView, gvDate, rcvDate);
    }
    // If gv_date is absent, id still holds R.id.gv_date and the message names it. rcv_date is then
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
