/*
 * Binds the auto_fill_item layout, a LinearLayout root with one TextView found by tv_auto_item.
 * inflate builds the view tree and delegates to bind, which looks the TextView up by id and either
 * returns a binding or throws a NullPointerException naming that id.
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

public final class AutoFillItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, because a missing tv_auto_item ends bind with an exception
   * instead.
   */
  @NonNull
  public final TextView tvAutoItem;

  private AutoFillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAutoItem) {
    this.rootView = rootView;
    this.tvAutoItem = tvAutoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoFillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoFillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; adding to parent is a separate step that
    // runs when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_fill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoFillItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_auto_item;
      TextView tvAutoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoItem == null) {
        break missingId;
      }

      return new AutoFillItemBinding((LinearLayout) rootView, tvAutoItem);
    }
    // With a single lookup in the block, this message can only name tv_auto_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
