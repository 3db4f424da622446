/*
 * Binds the item_rl_image layout, a RelativeLayout holding one ImageView, iv_image. bind requires
 * only that child. It exposes the root both through getRoot and through rlRootview. inflate
 * creates the view and passes its root to bind, attaching it to the parent only when asked.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemRlImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * This is the root RelativeLayout itself, not a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  private ItemRlImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlRootview) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlRootview = rlRootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRlImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRlImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives layout params without adding the view.
    // This keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.item_rl_image, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRlImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast happens only after iv_image is found. A layout missing iv_image reports that id,
      // while one with the wrong root type fails here with ClassCastException.
      RelativeLayout rlRootview = (RelativeLayout) rootView;

      return new ItemRlImageBinding((RelativeLayout) rootView, ivImage, rlRootview);
    }
    // iv_image is the only id that can be reported, since rlRootview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
