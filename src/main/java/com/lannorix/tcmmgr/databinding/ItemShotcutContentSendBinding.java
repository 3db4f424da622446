/*
 * Inflates or wraps the item_shotcut_content_send layout and keeps direct references to its views,
 * so callers skip repeated lookups. Both inflate overloads lead to bind. bind looks up each
 * required child by id, then either builds the holder or throws with the first id it could not
 * find. The root must be a LinearLayout, since bind casts it.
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

public final class ItemShotcutContentSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout shortcutItem;

  private ItemShotcutContentSendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull RelativeLayout shortcutItem) {
    this.rootView = rootView;
    this.content = content;
    this.shortcutItem = shortcutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShotcutContentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShotcutContentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it. The add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shotcut_content_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShotcutContentSendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block, so leaving the block without
    // a return means a view is missing.
    missingId: {
      RelativeLayout shortcutItem = ViewBindings.findChildViewById(rootView, R.id.rl_shorcut_item);
      if (shortcutItem == null) {
        id = R.id.rl_shorcut_item;
        break missingId;
      }

      TextView content = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (content == null) {
        id = R.id.tv_content;
        break missingId;
      }

      return new ItemShotcutContentSendBinding((LinearLayout) rootView, content, shortcutItem);
    }
    // getResourceName gives the full name for the message, e.g.
    // "com.lannorix.tcmmgr:id/rl_shorcut_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
