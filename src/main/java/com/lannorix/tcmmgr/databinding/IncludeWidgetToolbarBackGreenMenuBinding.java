/*
 * Binds the include_widget_toolbar_back_green_menu layout with the same fields and the same lookup
 * order as IncludeWidgetToolbarBackBinding. The FrameLayout root holds a divider view and a
 * Toolbar. bind finds both by id, throws on the first one absent, and sets container to the root
 * itself, so container and getRoot() return one object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeWidgetToolbarBackGreenMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not looked up by id; bind sets it by casting the root.
   */
  @NonNull
  public final FrameLayout container;

  private IncludeWidgetToolbarBackGreenMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull Toolbar toolbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarBackGreenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarBackGreenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_widget_toolbar_back_green_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarBackGreenMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup; for example, a missing toolbar leaves id equal to
    // R.id.toolbar for the message below.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning to Toolbar casts the result, so a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // passed.
      FrameLayout container = (FrameLayout) rootView;

      return new IncludeWidgetToolbarBackGreenMenuBinding((FrameLayout) rootView, bottomDivider,
          toolbar, container);
    }
    // Converts the failed id to its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
