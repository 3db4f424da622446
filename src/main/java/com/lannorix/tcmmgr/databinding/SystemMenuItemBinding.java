/*
 * Binds the system_menu_item layout, which is inflated straight into a required parent rather than
 * as a detached root. The binding's root is that parent, typed only as View. bind then looks up
 * two layouts and three text views by ID under whatever root it receives. It throws with the
 * resource name of the first one missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SystemMenuItemBinding implements ViewBinding {
  /**
   * A plain View, not a layout class, because it holds whatever parent inflate received, or the
   * root given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final AppCompatTextView copyText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView nameText;

  private SystemMenuItemBinding(@NonNull View rootView, @NonNull LinearLayout linkLayout,
      @NonNull LinearLayout nameLayout, @NonNull AppCompatTextView copyText,
      @NonNull AppCompatTextView linkText, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.nameLayout = nameLayout;
    this.copyText = copyText;
    this.linkText = linkText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to parent and parent then becomes the binding
    // root. This class offers no detached form to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind searches
    // parent for the five IDs.
    inflater.inflate(R.layout.system_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SystemMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.ll_link;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // No cast is needed because rootView keeps the View type.
      return new SystemMenuItemBinding(rootView, linkLayout, nameLayout, copyText, linkText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
