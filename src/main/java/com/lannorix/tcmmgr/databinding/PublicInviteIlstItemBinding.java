/*
 * Binds the public_invite_ilst_item row: a LinearLayout root holding a head image and text views
 * for level and name. Both inflate overloads end in bind. bind resolves the three children by id,
 * in that order, and throws a NullPointerException naming the first absent one. The layout field
 * holds the root itself, so it and getRoot() are interchangeable.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicInviteIlstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this by casting rootView, so it is the root, not a nested LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  private PublicInviteIlstItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHead = ivHead;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInviteIlstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInviteIlstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate only uses the parent for layout params. Attaching then goes
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_invite_ilst_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInviteIlstItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // After any break, id holds the resource id of the lookup that returned null.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tv_level and
      // tv_name are looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PublicInviteIlstItemBinding((LinearLayout) rootView, layout, ivHead, tvLevel,
          tvName);
    }
    // With tv_level absent, the message ends in a name of the form package:id/tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
