/*
 * Inflates or wraps the item_shotcut_manager layout and keeps typed references to its row
 * container and title text. inflate builds the view tree and hands it to bind. bind checks the two
 * required children in order, throws on the first one absent, and casts the root itself to
 * LinearLayout.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemShotcutManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout shortcutItem;

  @NonNull
  public final TextView title;

  private ItemShotcutManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout shortcutItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.shortcutItem = shortcutItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShotcutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShotcutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_shotcut_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShotcutManagerBinding bind(@NonNull View rootView) {
    // Holds the id of whichever lookup failed; it is read only after a break out of the labelled
    // block.
    int id;
    missingId: {
      RelativeLayout shortcutItem = ViewBindings.findChildViewById(rootView, R.id.rl_shorcut_item);
      if (shortcutItem == null) {
        id = R.id.rl_shorcut_item;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemShotcutManagerBinding((LinearLayout) rootView, shortcutItem, title);
    }
    // If both children are missing, only rl_shorcut_item is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
