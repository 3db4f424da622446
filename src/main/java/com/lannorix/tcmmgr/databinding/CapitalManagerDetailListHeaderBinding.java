/*
 * Binds the capital_manager_detail_list_header layout, whose only required child is the
 * month_money text view. inflate creates the tree, optionally adds it to a parent, and delegates
 * to bind, which either wraps the root and that child or throws a NullPointerException naming the
 * missing id.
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

public final class CapitalManagerDetailListHeaderBinding implements ViewBinding {
  /**
   * Root of the header; must be a LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthMoney;

  /**
   * Only bind calls this, after confirming monthMoney is present.
   */
  private CapitalManagerDetailListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthMoney) {
    this.rootView = rootView;
    this.monthMoney = monthMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapitalManagerDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so pass a parent whenever
   * attaching.
   */
  @NonNull
  public static CapitalManagerDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot stays false.
    View root = inflater.inflate(R.layout.capital_manager_detail_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapitalManagerDetailListHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, the only id this block can exit with is R.id.month_money.
    missingId: {
      id = R.id.month_money;
      TextView monthMoney = ViewBindings.findChildViewById(rootView, id);
      if (monthMoney == null) {
        break missingId;
      }

      return new CapitalManagerDetailListHeaderBinding((LinearLayout) rootView, monthMoney);
    }
    // Builds the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
