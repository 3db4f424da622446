/*
 * Holds the views of the switch_item layout: a RelativeLayout root with a title text, a
 * ToggleButton and a bottom line view. Both inflate overloads end in bind. bind looks up the three
 * children by ID and fails with the resource name of the first one absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ToggleButton switchIcon;

  @NonNull
  public final TextView titleText;

  private SwitchItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ToggleButton switchIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.switchIcon = switchIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The view is added to it in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // Lookups run bottom_line, switch_item_icon, switch_item_title. If only the title is missing,
    // id holds switch_item_title when the block exits, and the exception names it.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.switch_item_icon;
      ToggleButton switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.switch_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, matching the rootView field.
      return new SwitchItemBinding((RelativeLayout) rootView, bottomLine, switchIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
