/*
 * Wraps the channel item layout, a RelativeLayout root with a delete icon and a text view, in a
 * typed holder. inflate builds the view tree and hands it to bind, which resolves the two children
 * by ID and throws naming the first one missing.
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

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The same object as the root view; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView textItem;

  private ChannelItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull RelativeLayout itemLayout, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.itemLayout = itemLayout;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // There is no lookup and no id update here: itemLayout is the root cast to RelativeLayout,
      // which throws ClassCastException if the root has another type.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      return new ChannelItemBinding((RelativeLayout) rootView, deleteIcon, itemLayout, textItem);
    }
    // id is R.id.iv_delete or R.id.text_item, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
