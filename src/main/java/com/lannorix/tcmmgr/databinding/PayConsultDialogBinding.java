/*
 * Binds the pay consult dialog layout, a FrameLayout root holding a setting button and two image
 * views, to typed final fields so callers reach each view without repeated lookups. Both inflate
 * overloads load the layout and pass its root to bind. bind finds each child by id in a fixed
 * order and builds the binding, or throws naming the first id it could not find. bind can also be
 * called directly on a view tree inflated elsewhere. The object holds nothing beyond the view
 * references it is built with.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PayConsultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final AppCompatImageView topImage;

  private PayConsultDialogBinding(@NonNull FrameLayout rootView, @NonNull Button settingButton,
      @NonNull ImageView deleteImage, @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.settingButton = settingButton;
    this.deleteImage = deleteImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConsultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConsultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type while
    // leaving the attach to addView below; a null parent with attachToParent true fails at that
    // addView call.
    View root = inflater.inflate(R.layout.pay_consult_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConsultDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_setting;
      // findChildViewById searches only below rootView, so an id that matches rootView itself does
      // not count as found.
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, but it is reached
      // only after all three children were found.
      return new PayConsultDialogBinding((FrameLayout) rootView, settingButton, deleteImage,
          topImage);
    }
    // Reached only through a break, so id holds the first absent one of bt_setting, iv_del and
    // iv_top, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
