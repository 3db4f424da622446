/*
 * Binds the selected_area_item layout, a LinearLayout root holding one text view for the area
 * name. The inflate overloads inflate the layout, optionally attach it, and pass the root to bind.
 * bind fails with a NullPointerException naming tv_area_name if that view is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SelectedAreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView areaNameText;

  private SelectedAreaItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView areaNameText) {
    this.rootView = rootView;
    this.areaNameText = areaNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.selected_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedAreaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // There is only one lookup, so when the block is left early, id is always tv_area_name.
    missingId: {
      id = R.id.tv_area_name;
      AppCompatTextView areaNameText = ViewBindings.findChildViewById(rootView, id);
      if (areaNameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SelectedAreaItemBinding((LinearLayout) rootView, areaNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
