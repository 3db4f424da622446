/*
 * Binds the include_widget_toolbar_search_consilia layout: a FrameLayout root with a divider, a
 * ClearEditText under the edt_search id and a Toolbar. It is built like the other toolbar
 * bindings. inflate creates the tree and calls bind, and bind either returns a holder whose views
 * were all found or throws, naming the missing id.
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

/**
 * Instances come only from bind, because the constructor is private. Every holder therefore has
 * all of its views present.
 */
public final class IncludeWidgetToolbarSearchConsiliaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private IncludeWidgetToolbarSearchConsiliaBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull ClearEditText edtSearch, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.edtSearch = edtSearch;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarSearchConsiliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarSearchConsiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false. Adding the root to the
    // parent is left to the attachToParent check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_widget_toolbar_search_consilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarSearchConsiliaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The search field uses the edt_search id here. A layout that uses another id for it fails
      // this lookup and throws.
      id = R.id.edt_search;
      ClearEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The container field and the root are the same FrameLayout. A root of any other type throws
      // ClassCastException here, after bottomDivider and edt_search have been checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IncludeWidgetToolbarSearchConsiliaBinding((FrameLayout) rootView, bottomDivider,
          edtSearch, container, toolbar);
    }
    // The break above skips the return, so this throw is the only other way out of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
