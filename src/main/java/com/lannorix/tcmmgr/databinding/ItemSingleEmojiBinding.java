/*
 * Inflates or wraps the item_single_emoji layout and exposes its image view and its RelativeLayout
 * root. bind needs only one child lookup. The root serves as both getRoot() and viewMain, so the
 * two fields always point at the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemSingleEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emoji;

  @NonNull
  public final RelativeLayout viewMain;

  private ItemSingleEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView emoji, @NonNull RelativeLayout viewMain) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // addView below runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_single_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; when it is absent, its id is what the exception below
      // names.
      AppCompatImageView emoji = ViewBindings.findChildViewById(rootView, R.id.iv_emoji);
      if (emoji == null) {
        id = R.id.iv_emoji;
        break missingId;
      }

      // The root layout itself is exposed as the main view.
      RelativeLayout viewMain = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout fails with ClassCastException at the cast above,
      // before this constructor runs.
      return new ItemSingleEmojiBinding(viewMain, emoji, viewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
