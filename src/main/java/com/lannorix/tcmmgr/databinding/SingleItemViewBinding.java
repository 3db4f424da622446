/*
 * Holds typed references to the views of the single_item_view layout: a RelativeLayout root with
 * three images, three text views and two line views. Both inflate overloads create the root and
 * pass it to bind. Callers can also hand an already inflated root straight to bind. bind finds
 * each child by ID and builds the instance, so every binding refers to the views of one root.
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

public final class SingleItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, which checks that each view exists before passing
   * it in.
   */
  private SingleItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull View bottomLine, @NonNull ImageView icon, @NonNull ImageView newBadge,
      @NonNull TextView numText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bottomLine = bottomLine;
    this.icon = icon;
    this.newBadge = newBadge;
    this.numText = numText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while inflate
    // still returns the root itself rather than the parent. Attaching happens in the next step
    // instead. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.single_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found. For example, if tiv_new is absent, the first three lookups pass and the
    // exception names tiv_new.
    missingId: {
      id = R.id.tiv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tiv_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tiv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tiv_new;
      ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.tiv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tiv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tiv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tiv_top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. A root of another type would fail
      // here with a ClassCastException rather than the NullPointerException below.
      return new SingleItemViewBinding((RelativeLayout) rootView, arrowIcon, bottomLine, icon,
          newBadge, numText, subtitleText, titleText, topLine);
    }
    // getResourceName turns the integer ID back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
