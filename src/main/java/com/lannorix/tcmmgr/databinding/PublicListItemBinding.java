/*
 * Binds public_list_item, a LinearLayout row with one head image and one name text view. inflate
 * builds the views and bind checks that both children exist by id. bind returns a binding whose
 * layout field is the root itself, or throws naming the first missing child.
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

public final class PublicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvName;

  private PublicListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true, addView is called on it,
    // so it must not be null then.
    View root = inflater.inflate(R.layout.public_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Two lookups, iv_head then tv_name; if both are missing only iv_head is reported.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PublicListItemBinding((LinearLayout) rootView, layout, ivHead, tvName);
    }
    // The id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
