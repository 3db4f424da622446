/*
 * Binds the diagnose_time_item2 layout, a LinearLayout holding four TextViews from ids am, night,
 * pm and week_day, stored as amLabel, nightLabel, pmLabel and weekDayLabel. Both inflate overloads
 * create the tree and pass its root to bind. bind checks the four ids in that order and either
 * builds the binding or throws, naming the first absent one.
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

public final class DiagnoseTimeItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView amLabel;

  @NonNull
  public final TextView nightLabel;

  @NonNull
  public final TextView pmLabel;

  @NonNull
  public final TextView weekDayLabel;

  /**
   * All four view parameters are TextView, so a swapped argument in bind would compile and quietly
   * bind the wrong label.
   */
  private DiagnoseTimeItem2Binding(@NonNull LinearLayout rootLayout, @NonNull TextView amLabel,
      @NonNull TextView nightLabel, @NonNull TextView pmLabel, @NonNull TextView weekDayLabel) {
    this.rootLayout = rootLayout;
    this.amLabel = amLabel;
    this.nightLabel = nightLabel;
    this.pmLabel = pmLabel;
    this.weekDayLabel = weekDayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiagnoseTimeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseTimeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.diagnose_time_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseTimeItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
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

      // The arguments am, night, pm, weekDay follow the constructor's parameter order.
      return new DiagnoseTimeItem2Binding((LinearLayout) rootView, am, night, pm, weekDay);
    }
    // For example, if only pm is absent, id is R.id.pm here, and am and night were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
