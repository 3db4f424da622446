/*
 * Binds public_sub_menu_view, whose views are inflated straight into a caller-supplied parent. The
 * binding's root is that parent, not a view of its own. The only inflate overload requires the
 * parent, inflates into it and then runs bind on the parent. bind finds five children by id, in
 * order, and throws naming the first missing one. No root cast exists, so any View can serve as
 * the root passed to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicSubMenuViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate it is the parent container, so getRoot()
   * returns the caller's own ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View point;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvSubMenuEdit;

  @NonNull
  public final AppCompatTextView tvSubMenuLink;

  @NonNull
  public final AppCompatTextView tvSubMenuName;

  private PublicSubMenuViewBinding(@NonNull View rootView, @NonNull View point,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvSubMenuEdit,
      @NonNull AppCompatTextView tvSubMenuLink, @NonNull AppCompatTextView tvSubMenuName) {
    this.rootView = rootView;
    this.point = point;
    this.tvAddressTitle = tvAddressTitle;
    this.tvSubMenuEdit = tvSubMenuEdit;
    this.tvSubMenuLink = tvSubMenuLink;
    this.tvSubMenuName = tvSubMenuName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSubMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with an exception named "parent" before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using the two-argument inflate with a non-null parent attaches the inflated content to
    // parent immediately.
    inflater.inflate(R.layout.public_sub_menu_view, parent);
    // bind receives the parent, so the lookups search among everything the parent now contains,
    // including children it had before.
    return bind(parent);
  }

  @NonNull
  public static PublicSubMenuViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is point, tv_address_title, tv_sub_menu_edit, tv_sub_menu_link,
    // tv_sub_menu_name, and the first null ends the block.
    missingId: {
      id = R.id.point;
      // Typed only as View, so this lookup accepts any view class under the point id.
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_menu_edit;
      AppCompatTextView tvSubMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenuEdit == null) {
        break missingId;
      }

      id = R.id.tv_sub_menu_link;
      AppCompatTextView tvSubMenuLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenuLink == null) {
        break missingId;
      }

      id = R.id.tv_sub_menu_name;
      AppCompatTextView tvSubMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenuName == null) {
        break missingId;
      }

      // rootView is passed through unchanged, since this binding needs no specific root type.
      return new PublicSubMenuViewBinding(rootView, point, tvAddressTitle, tvSubMenuEdit,
          tvSubMenuLink, tvSubMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, for example
    // package:id/tv_sub_menu_link.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
