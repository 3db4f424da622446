/*
 * Binds one invite list row: a head image and two text views inside a LinearLayout root, which is
 * also exposed as itemLayout. The inflate overloads feed bind, which checks the three children in
 * order and throws a NullPointerException naming the first absent id. As a result, each built
 * binding has all its fields set.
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

public final class InviteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemHead;

  /**
   * Holds the same object as the root returned by getRoot, so styling or click listeners set on
   * either affect the whole row.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvItemAuth;

  @NonNull
  public final TextView tvItemName;

  private InviteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemHead,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvItemAuth,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemHead = ivItemHead;
    this.itemLayout = itemLayout;
    this.tvItemAuth = tvItemAuth;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_head;
      ImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
        break missingId;
      }

      // The root view itself is also exposed as a layout field.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_item_auth;
      TextView tvItemAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAuth == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // rootView and itemLayout get the same reference. Because the cast ran before the text
      // lookups, a root that is not a LinearLayout throws ClassCastException even when a text view
      // is also missing.
      return new InviteItemBinding(itemLayout, ivItemHead, itemLayout, tvItemAuth,
          tvItemName);
    }
    // The message names the first missing id, e.g. "com.lannorix.tcmmgr:id/tv_item_auth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
