/*
 * Binds one row layout, registration_address_status_item, holding an AppCompat check box and text
 * view inside a RelativeLayout root. Inflation funnels into bind, which requires both children and
 * throws naming whichever it reaches first missing, checking cb_check before tv_content.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RegistrationAddressStatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the ID cb_check, so the field name does not match the layout ID.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Looked up by the ID tv_content; required, so a row without it fails in bind.
   */
  @NonNull
  public final AppCompatTextView content;

  private RegistrationAddressStatusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationAddressStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationAddressStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the row root, which bind needs; a parent is still used for
    // layout parameters when supplied, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.registration_address_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationAddressStatusItemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition; the AppCompat types likewise must
      // match what the layout declares or the lookups throw ClassCastException.
      return new RegistrationAddressStatusItemBinding((RelativeLayout) rootView, checkBox, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
