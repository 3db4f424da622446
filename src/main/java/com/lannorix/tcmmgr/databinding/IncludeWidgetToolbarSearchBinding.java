/*
 * Binds the include_widget_toolbar_search layout: a FrameLayout root holding a divider, a
 * ClearEditText for search input and a Toolbar. inflate creates the tree and passes it to bind.
 * bind resolves each id in turn and stops at the first one it cannot find. The finished holder
 * keeps every view as a final field, so the views it refers to stay fixed after binding.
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
import com.lannorix.tcmmgr.widget.common.ClearEditText;

public final class IncludeWidgetToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This field holds the project's ClearEditText widget, found under the searchkey id.
   */
  @NonNull
  public final ClearEditText searchkey;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private IncludeWidgetToolbarSearchBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull ClearEditText searchkey, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.searchkey = searchkey;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens on the next lines, and only
    // if asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.include_widget_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.searchkey;
      // The generic lookup casts the result to ClearEditText when it is assigned. A view of
      // another type under searchkey would throw ClassCastException here.
      ClearEditText searchkey = ViewBindings.findChildViewById(rootView, id);
      if (searchkey == null) {
        break missingId;
      }

      // The container is not looked up: it is the root cast to FrameLayout, the same object that
      // getRoot returns.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IncludeWidgetToolbarSearchBinding((FrameLayout) rootView, bottomDivider, searchkey,
          container, toolbar);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
