/*
 * Binds the include_widget_toolbar_dynamic layout: a FrameLayout root with a divider, a red_point
 * view, a title_msg ImageView and a Toolbar. inflate creates the tree and hands it to bind. bind
 * checks the four ids in a fixed order and builds the holder only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeWidgetToolbarDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View redPoint;

  /**
   * This is the root itself, cast to FrameLayout, so it and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView titleMsg;

  @NonNull
  public final Toolbar toolbar;

  private IncludeWidgetToolbarDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull View redPoint, @NonNull FrameLayout container,
      @NonNull ImageView titleMsg, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.redPoint = redPoint;
    this.container = container;
    this.titleMsg = titleMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can make layout params. The view is added to the
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_widget_toolbar_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The lookups run in declaration order. If both red_point and toolbar are absent, for example,
    // the message names red_point, because its check breaks out first.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.red_point;
      // red_point is typed as a plain View, so any kind of view with that id is accepted.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_msg;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of another type with this id throws ClassCastException here instead of reaching the
      // missing-id path.
      ImageView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IncludeWidgetToolbarDynamicBinding((FrameLayout) rootView, bottomDivider,
          redPoint, container, titleMsg, toolbar);
    }
    // getResourceName gives the full resource name of the id, which is easier to trace than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
