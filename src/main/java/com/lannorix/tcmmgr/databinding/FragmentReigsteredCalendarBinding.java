/*
 * Binds the fragment_reigstered_calendar layout: a LinearLayout root and one required
 * RegisteredCalendarView. inflate creates the tree and hands it to bind, which finds the calendar
 * view under id regisger_view or throws an exception naming that id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.RegisteredCalendarView;

public final class FragmentReigsteredCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named calendarView, while the layout id it is read from is regisger_view; the
   * lookup in bind depends on that id exactly as spelled.
   */
  @NonNull
  public final RegisteredCalendarView calendarView;

  private FragmentReigsteredCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RegisteredCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReigsteredCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReigsteredCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false; attaching to parent happens
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reigstered_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReigsteredCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.regisger_view;
      RegisteredCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentReigsteredCalendarBinding((LinearLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
