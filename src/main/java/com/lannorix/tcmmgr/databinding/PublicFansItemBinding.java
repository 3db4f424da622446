/*
 * Binds the public_fans_item layout, a LinearLayout row with a head image, a name and a time text
 * view. Callers inflate the layout through either inflate overload, or pass an existing view to
 * bind. bind resolves each child by id in a fixed order and builds the binding only when all of
 * them are present. Otherwise it throws with the resource name of the first one missing.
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

public final class PublicFansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private PublicFansItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the row has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens afterwards through addView, which would
    // fail on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.public_fans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicFansItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup, so after a break it names exactly the view
    // that was not found.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is some other view type.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PublicFansItemBinding((LinearLayout) rootView, layout, ivHead, tvName, tvTime);
    }
    // For example, if tv_time is absent the exception reads "Missing required view with ID: "
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
