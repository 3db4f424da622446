/*
 * Gives typed access to the views of the include_widget_toolbar_cancle_sure layout, whose
 * FrameLayout root holds a divider, a Toolbar and a TextView. Each inflate overload builds the
 * view tree and passes it to bind. bind looks up every required child by id and either returns the
 * holder or throws, naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeWidgetToolbarCancleSureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSure;

  private IncludeWidgetToolbarCancleSureBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomDivider, @NonNull FrameLayout container, @NonNull Toolbar toolbar,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.toolbar = toolbar;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetToolbarCancleSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetToolbarCancleSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it yet; the addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.include_widget_toolbar_cancle_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetToolbarCancleSureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is the container, so this cast throws ClassCastException if the layout's root is
      // not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new IncludeWidgetToolbarCancleSureBinding((FrameLayout) rootView, bottomDivider,
          container, toolbar, tvSure);
    }
    // This is reached only through a break. id then holds the last id tried, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
