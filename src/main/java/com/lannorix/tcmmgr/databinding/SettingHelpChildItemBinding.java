/*
 * Binds the setting_help_child_item layout, a LinearLayout root with one AppCompatTextView,
 * tv_child, exposed as childText. The inflate overloads only inflate and optionally attach. bind
 * does the lookup and either builds the binding or throws with the resource name of the absent ID.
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

public final class SettingHelpChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView childText;

  private SettingHelpChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView childText) {
    this.rootView = rootView;
    this.childText = childText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHelpChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHelpChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the view is added below by addView, and only when asked;
    // the parent then must be non-null.
    View root = inflater.inflate(R.layout.setting_help_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHelpChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_child;
      // A null result means no view under the root has the ID tv_child, which sends control to the
      // throw.
      AppCompatTextView childText = ViewBindings.findChildViewById(rootView, id);
      if (childText == null) {
        break missingId;
      }

      return new SettingHelpChildItemBinding((LinearLayout) rootView, childText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
