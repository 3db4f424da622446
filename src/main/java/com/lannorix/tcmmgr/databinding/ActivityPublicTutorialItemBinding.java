/*
 * Inflates or binds R.layout.activity_public_tutorial_item, a RelativeLayout with a text view
 * tv_title. The root is exposed twice, through getRoot and as itemLayout, and both are the same
 * object. bind casts the root first and only then looks up tv_title, so a root of the wrong type
 * fails with ClassCastException before any id check.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPublicTutorialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView; there is no separate child with this name to look up.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPublicTutorialItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPublicTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_tutorial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicTutorialItemBinding bind(@NonNull View rootView) {
    // The root itself is the item layout; a missing required child leaves the block with its id.
    int id;
    missingId: {
      // Runs before id is ever assigned. This is fine because the only break below happens after
      // id is set to R.id.tv_title.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPublicTutorialItemBinding((RelativeLayout) rootView, itemLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
