/*
 * Keeps direct references to the views of the new_fans_request_list_item layout: a button, an
 * avatar image, name and time texts, and an inner RelativeLayout, all under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * id in a fixed order and throws NullPointerException naming the first one it cannot find. Only
 * when every lookup succeeds does bind build the holder, and getRoot then returns the stored root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class NewFansRequestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  /**
   * This field is a RelativeLayout child found by id, unlike the private rootView, which is the
   * LinearLayout root; the two names differ only in the case of one letter.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView time;

  private NewFansRequestListItemBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull ImageView avatar, @NonNull LinearLayout itemLayout, @NonNull TextView name,
      @NonNull RelativeLayout rootview, @NonNull TextView time) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.itemLayout = itemLayout;
    this.name = name;
    this.rootview = rootview;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFansRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFansRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without attaching the view, which
    // is then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_fans_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFansRequestListItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // Checks run agree, avatar, name, rootview, time; if avatar and time are both absent, id still
    // holds the avatar id when the block is left, so only avatar is named in the exception.
    missingId: {
      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // itemLayout is not looked up: it is the root itself cast to LinearLayout, so itemLayout and
      // getRoot() return the same object, and a root of another type fails here with
      // ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new NewFansRequestListItemBinding((LinearLayout) rootView, agree, avatar, itemLayout,
          name, rootview, time);
    }
    // getResourceName turns the numeric id held in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
