/*
 * Binds the carefully_check_item layout, whose root LinearLayout holds a required check box. bind
 * has one real lookup, cb_item; the layout field is the root itself, cast rather than searched
 * for, so it cannot be missing. inflate routes through bind like the other overloads.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CarefullyCheckItemBinding implements ViewBinding {
  /**
   * The same object as layout below; both are exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final LinearLayout layout;

  /**
   * rootView and layout are passed the same reference by bind.
   */
  private CarefullyCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbItem, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarefullyCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static CarefullyCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, since attachToRoot is false.
    View root = inflater.inflate(R.layout.carefully_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarefullyCheckItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only R.id.cb_item can cause a break here.
    missingId: {
      id = R.id.cb_item;
      AppCompatCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // Not a lookup: the root serves as this field, so this step never fails, though a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      return new CarefullyCheckItemBinding((LinearLayout) rootView, cbItem, layout);
    }
    // Names the missing check box id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
