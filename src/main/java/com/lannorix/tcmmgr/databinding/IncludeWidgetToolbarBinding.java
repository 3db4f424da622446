/*
 * Binds a layout whose FrameLayout root holds a divider view, an AppCompatTextView title and a
 * Toolbar. Both inflate overloads inflate the layout and call bind. bind finds bottomDivider,
 * title and toolbar by id in that order and throws on the first one absent. container is the root
 * cast to FrameLayout, so it is the same view that getRoot returns.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeWidgetToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private IncludeWidgetToolbarBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
      @NonNull AppCompatTextView title, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.title = title;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the lookup that failed; for example, with title missing, id is
    // R.id.title and toolbar is never searched.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast does not change id. A root that is not a FrameLayout throws ClassCastException
      // here, before toolbar is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.toolbar;
      // Assigning to Toolbar casts the result, so a view with this id of another class throws
      // ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IncludeWidgetToolbarBinding((FrameLayout) rootView, bottomDivider, title,
          container, toolbar);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
