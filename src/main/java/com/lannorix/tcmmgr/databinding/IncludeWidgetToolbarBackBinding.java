/*
 * Binds a layout whose FrameLayout root holds a divider view and a Toolbar. Both inflate overloads
 * inflate the layout and delegate to bind. bind finds bottomDivider and then toolbar by id, throws
 * on the first one absent, and sets container to the root itself.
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

public final class IncludeWidgetToolbarBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final FrameLayout container;

  private IncludeWidgetToolbarBackBinding(@NonNull FrameLayout rootView,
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
  public static IncludeWidgetToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.include_widget_toolbar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup; if bottomDivider is missing, the toolbar is never
    // searched.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike bottomDivider, this assignment casts to Toolbar, so a view with this id of another
      // class throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children have
      // been found.
      FrameLayout container = (FrameLayout) rootView;

      return new IncludeWidgetToolbarBackBinding((FrameLayout) rootView, bottomDivider, toolbar,
          container);
    }
    // Names the missing view in the message through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
