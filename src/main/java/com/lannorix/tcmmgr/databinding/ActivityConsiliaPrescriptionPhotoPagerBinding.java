/*
 * Binds the four required children of the prescription photo pager layout to final fields under a
 * LinearLayout root. inflate builds the layout, optionally adds it to a parent and passes the root
 * to bind. bind looks up container, toolbar, tv_current_item and tv_delete in that order. It
 * either returns a binding with all four set or throws a NullPointerException naming the first id
 * not found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityConsiliaPrescriptionPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class; a
   * platform android.widget.Toolbar there fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrentItem;

  @NonNull
  public final AppCompatTextView tvDelete;

  private ActivityConsiliaPrescriptionPhotoPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCurrentItem, @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.tvCurrentItem = tvCurrentItem;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsiliaPrescriptionPhotoPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsiliaPrescriptionPhotoPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_consilia_prescription_photo_pager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsiliaPrescriptionPhotoPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_item;
      AppCompatTextView tvCurrentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentItem == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for this
      // cast, and getRoot later returns that same object.
      return new ActivityConsiliaPrescriptionPhotoPagerBinding((LinearLayout) rootView, container,
          toolbar, tvCurrentItem, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
