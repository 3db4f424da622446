/*
 * Wraps the emoji item layout, whose root is a LinearLayout holding an indicator LinearLayout and
 * a ViewPager, and exposes those views as final fields. Both inflate overloads end in bind. bind
 * looks up each child by ID and either builds the binding or throws, naming the first absent ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;

public final class ItemEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager vpEmoji;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemEmojiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the view
    // is attached by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ll_indicator;
      // Lookups run in this order, so if both ll_indicator and vp_emoji are absent, the message
      // names ll_indicator.
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemEmojiLayoutBinding((LinearLayout) rootView, llIndicator, vpEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
