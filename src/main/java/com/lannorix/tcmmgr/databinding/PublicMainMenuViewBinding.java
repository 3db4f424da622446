/*
 * Binds public_main_menu_view, a LinearLayout root with two text views for a menu entry's edit
 * action and name. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first missing one.
 * Without a field aliasing the root, the root's type is checked only at construction.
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

public final class PublicMainMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMainMenuEdit;

  @NonNull
  public final AppCompatTextView tvMainMenuName;

  private PublicMainMenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMainMenuEdit, @NonNull AppCompatTextView tvMainMenuName) {
    this.rootView = rootView;
    this.tvMainMenuEdit = tvMainMenuEdit;
    this.tvMainMenuName = tvMainMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicMainMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicMainMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach. When attachToParent is true the root is added through
    // addView, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.public_main_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicMainMenuViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks tv_main_menu_edit before tv_main_menu_name, and the break leaves id on whichever was
    // absent.
    missingId: {
      id = R.id.tv_main_menu_edit;
      AppCompatTextView tvMainMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuEdit == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_name;
      AppCompatTextView tvMainMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a non-LinearLayout root gives
      // ClassCastException, not the missing-view error.
      return new PublicMainMenuViewBinding((LinearLayout) rootView, tvMainMenuEdit, tvMainMenuName);
    }
    // Example: if tv_main_menu_name is absent, the exception names that id as
    // package:id/tv_main_menu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
