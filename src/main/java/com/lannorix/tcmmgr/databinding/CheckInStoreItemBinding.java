/*
 * Wraps the check-in store item layout, a RelativeLayout root with one AppCompatTextView for a
 * schedule, in a typed holder. inflate creates the view tree and passes it to bind. bind looks up
 * that single child and throws with its resource name if it is absent.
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

public final class CheckInStoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatTextView scheduleText;

  private CheckInStoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatTextView scheduleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView below requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.check_in_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInStoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is set, but no break can occur until R.id.tv_schedule is stored,
      // so id is always assigned on the error path.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_schedule;
      AppCompatTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      return new CheckInStoreItemBinding((RelativeLayout) rootView, itemLayout, scheduleText);
    }
    // id can only be R.id.tv_schedule here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
