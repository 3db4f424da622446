/*
 * Binds the workroom_title layout: a FrameLayout root, a divider View and a TextView. Instances
 * come from bind, either directly or through the inflate overloads. bind throws an exception
 * naming the id if bottomDivider or title_name cannot be found under the root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class WorkroomTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * The root itself, not a child, so getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleName;

  private WorkroomTitleBinding(@NonNull FrameLayout rootView, @NonNull View bottomDivider,
      @NonNull FrameLayout container, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static WorkroomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workroom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkroomTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Cast between the two lookups. A missing bottomDivider is reported first; otherwise a root
      // that is not a FrameLayout fails with ClassCastException before title_name is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new WorkroomTitleBinding((FrameLayout) rootView, bottomDivider, container, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
