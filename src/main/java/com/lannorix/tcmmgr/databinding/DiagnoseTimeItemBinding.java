/*
 * Wraps the diagnose_time_item layout, whose root is a LinearLayout, and keeps direct references
 * to four required TextViews so callers never search the tree again. Both inflate overloads build
 * the view tree and then hand it to bind, which is also the entry point for a tree inflated
 * elsewhere. A binding is created only when every lookup succeeds; otherwise bind throws instead
 * of returning a partial object.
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

public final class DiagnoseTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView am;

  @NonNull
  public final TextView night;

  @NonNull
  public final TextView pm;

  @NonNull
  public final TextView weekDay;

  /**
   * Private, so every instance comes out of bind after all four lookups have returned non-null
   * views.
   */
  private DiagnoseTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView am,
      @NonNull TextView night, @NonNull TextView pm, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.am = am;
    this.night = night;
    this.pm = pm;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, and LayoutInflater then ignores the
    // root's layout_ attributes because there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by hand below so
    // that the value passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.diagnose_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseTimeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.am;
      TextView am = ViewBindings.findChildViewById(rootView, id);
      if (am == null) {
        break missingId;
      }

      id = R.id.night;
      TextView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.pm;
      TextView pm = ViewBindings.findChildViewById(rootView, id);
      if (pm == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new DiagnoseTimeItemBinding((LinearLayout) rootView, am, night, pm, weekDay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // in, for example, id/night when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
