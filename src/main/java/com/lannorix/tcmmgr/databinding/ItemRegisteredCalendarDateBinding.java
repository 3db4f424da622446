/*
 * Binds the item_registered_calendar_date layout, a single date cell with a date text and a people
 * text. bind returns a binding only when both tv_date and tv_people are found, and otherwise
 * throws naming the first missing id. The root LinearLayout is exposed twice: once through getRoot
 * and once as the public container field. Either one can be used to style or size the whole cell.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemRegisteredCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * This is the root view itself, not a separate child, so it is the same object getRoot returns.
   * Changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvPeople;

  private ItemRegisteredCalendarDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate, @NonNull LinearLayout container, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.container = container;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below so the returned
    // root is always the cell.
    View root = inflater.inflate(R.layout.item_registered_calendar_date, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredCalendarDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Unlike the other children, container is taken by casting the root rather than by a lookup.
      // A root that is not a LinearLayout therefore fails with ClassCastException before any id is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      return new ItemRegisteredCalendarDateBinding((LinearLayout) rootView, tvDate, container,
          tvPeople);
    }
    // Only tv_date and tv_people can be reported here, since container never goes through a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
