/*
 * Inflates or wraps the item_top_popup_menu layout and keeps its checked text view under a
 * FrameLayout root. With a single required child, bind uses a plain null check instead of a
 * labelled block. A missing menu_text throws NullPointerException naming that id; otherwise the
 * root is cast and wrapped.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemTopPopupMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView menuText;

  private ItemTopPopupMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView menuText) {
    this.rootView = rootView;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it below happens only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_top_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopPopupMenuBinding bind(@NonNull View rootView) {
    AppCompatCheckedTextView menuText = ViewBindings.findChildViewById(rootView, R.id.menu_text);
    if (menuText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menu_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new ItemTopPopupMenuBinding((FrameLayout) rootView, menuText);
  }
}
