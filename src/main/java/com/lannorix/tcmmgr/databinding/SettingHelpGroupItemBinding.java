/*
 * Binds the setting_help_group_item layout: a RelativeLayout root that also serves as container,
 * plus a flag image and a group title text. bind checks iv_flag, then tv_group_title, and throws
 * naming the first one not found. The inflate overloads just produce a root and delegate to bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SettingHelpGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView groupTitleText;

  private SettingHelpGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagImage, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView groupTitleText) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.container = container;
    this.groupTitleText = groupTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingHelpGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root carries no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingHelpGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_help_group_item, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingHelpGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after iv_flag has been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_group_title;
      AppCompatTextView groupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleText == null) {
        break missingId;
      }

      return new SettingHelpGroupItemBinding((RelativeLayout) rootView, flagImage, container,
          groupTitleText);
    }
    // id holds whichever of the two IDs was looked up last, iv_flag or tv_group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
