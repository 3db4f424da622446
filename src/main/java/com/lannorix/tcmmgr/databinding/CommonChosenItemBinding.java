/*
 * Wraps the common chosen item layout, a LinearLayout root with a delete icon and an
 * AppCompatTextView, in a typed holder. inflate creates the views and passes them to bind, which
 * finds both children by ID and throws naming the first missing one.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CommonChosenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final AppCompatTextView chosenText;

  private CommonChosenItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull AppCompatTextView chosenText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.chosenText = chosenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChosenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChosenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.common_chosen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChosenItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // iv_delete is checked before tv_chosen, so a layout lacking both reports iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      AppCompatTextView chosenText = ViewBindings.findChildViewById(rootView, id);
      if (chosenText == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or this cast throws.
      return new CommonChosenItemBinding((LinearLayout) rootView, deleteIcon, chosenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
