/*
 * Binds a message item layout, a LinearLayout holding the message text and its time text, so both
 * can be set without searching by id. bind looks up the two views in order and throws, naming the
 * first absent one, if either is missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class LockedMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgItemText;

  @NonNull
  public final TextView msgTimeText;

  private LockedMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msgItemText,
      @NonNull TextView msgTimeText) {
    this.rootView = rootView;
    this.msgItemText = msgItemText;
    this.msgTimeText = msgTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.locked_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate ends in bind, so a layout lacking either text view fails at inflation rather than at
    // first use.
    return bind(root);
  }

  @NonNull
  public static LockedMsgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_locked_msg_item;
      TextView msgItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgItemText == null) {
        break missingId;
      }

      // Reassigning id before this lookup keeps the thrown message accurate. If only
      // tv_locked_msg_time is absent, the message names it; if both are absent, only
      // tv_locked_msg_item is reported.
      id = R.id.tv_locked_msg_time;
      TextView msgTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgTimeText == null) {
        break missingId;
      }

      return new LockedMsgItemBinding((LinearLayout) rootView, msgItemText, msgTimeText);
    }
    // Reached only through break. With tv_locked_msg_time missing, for example, the exception text
    // is "Missing required view with ID: " plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
