/*
 * Binds one me-item row: a RelativeLayout root with three image views, three text views and a
 * bottom divider view. inflate hands the inflated row to bind, which looks up the seven child ids
 * in turn and either builds the binding or throws naming the first one missing. The root itself is
 * not looked up; it is cast when the binding is constructed.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView itemNumText;

  @NonNull
  public final TextView itemTitleText;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView redRoundIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so only bind calls it, after all seven child views have been found. The argument
   * order follows this parameter list, not the lookup order in bind.
   */
  private MeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull View bottomLine, @NonNull TextView itemNumText, @NonNull TextView itemTitleText,
      @NonNull ImageView itemIcon, @NonNull ImageView redRoundIcon,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomLine = bottomLine;
    this.itemNumText = itemNumText;
    this.itemTitleText = itemTitleText;
    this.itemIcon = itemIcon;
    this.redRoundIcon = redRoundIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching, so the row root is returned. When attachToParent is true
   * the row is added to parent, which must then be non-null.
   */
  @NonNull
  public static MeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in alphabetical id order, from arrow to tv_subtitle, so if arrow and tv_subtitle
    // are both absent, only arrow appears in the exception.
    missingId: {
      id = R.id.arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_red_round;
      ImageView redRoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (redRoundIcon == null) {
        break missingId;
      }

      id = R.id.me_item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.me_item_num;
      TextView itemNumText = ViewBindings.findChildViewById(rootView, id);
      if (itemNumText == null) {
        break missingId;
      }

      id = R.id.me_item_title;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new MeItemBinding((RelativeLayout) rootView, arrowIcon, bottomLine, itemNumText,
          itemTitleText, itemIcon, redRoundIcon, subtitleText);
    }
    // id holds the id whose lookup failed, and getResourceName converts it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
