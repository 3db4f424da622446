/*
 * Binds the item_registered_calendar_flag layout, a LinearLayout holding one TextView,
 * tv_date_flag. inflate creates the view and then calls bind. bind looks up that single child and
 * returns the binding, or throws when the child is absent.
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

public final class ItemRegisteredCalendarFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateFlag;

  private ItemRegisteredCalendarFlagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateFlag) {
    this.rootView = rootView;
    this.tvDateFlag = tvDateFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredCalendarFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredCalendarFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. With attach set to false the inflater
    // returns the item root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_registered_calendar_flag, parent, false);
    // If this flag is true the parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredCalendarFlagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.tv_date_flag;
      TextView tvDateFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFlag == null) {
        break missingId;
      }

      // The root is cast here, after the lookup, so a root of another type gives
      // ClassCastException rather than the missing-view message.
      return new ItemRegisteredCalendarFlagBinding((LinearLayout) rootView, tvDateFlag);
    }
    // With only one required child, any failure here names tv_date_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
