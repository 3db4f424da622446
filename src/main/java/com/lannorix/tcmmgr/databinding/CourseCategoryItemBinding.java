/*
 * Binds the course_category_item layout, a RelativeLayout root that is exposed both through
 * getRoot and as itemLayout, plus one TextView child, itemDesc. inflate builds the row and passes
 * it to bind, which casts the root and looks up the child by id, throwing a NullPointerException
 * with the resource name if that child is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CourseCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemDesc;

  private CourseCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemDesc) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemDesc = itemDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; parent, if given, only sets
    // its layout params.
    View root = inflater.inflate(R.layout.course_category_item, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is itemLayout, so it needs no lookup; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // The field itemDesc maps to the id id_item_desc.
      id = R.id.id_item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      return new CourseCategoryItemBinding((RelativeLayout) rootView, itemLayout, itemDesc);
    }
    // Only reached when id_item_desc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
