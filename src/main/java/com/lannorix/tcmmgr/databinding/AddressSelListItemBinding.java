/*
 * Binds the address_sel_list_item layout, with a LinearLayout root holding a selection icon and a
 * name text view. The inflate overloads lead to bind, which looks up both children in order and
 * throws naming the first one absent. The bound fields are final.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AddressSelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedIconView;

  @NonNull
  public final TextView nameView;

  private AddressSelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectedIconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.selectedIconView = selectedIconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_sel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The icon is looked up first, so if both views are absent, the error names iv_selected and
      // not tv_name.
      id = R.id.iv_selected;
      ImageView selectedIconView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, so neither field is ever null on a
      // returned binding.
      return new AddressSelListItemBinding((LinearLayout) rootView, selectedIconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
