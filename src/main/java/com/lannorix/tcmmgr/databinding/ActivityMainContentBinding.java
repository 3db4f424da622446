/*
 * Binds the main-content layout, rooted in a ConstraintLayout, to its tab host and two frame
 * containers. inflate builds the tree and hands the root to bind. bind checks three ids in a fixed
 * order and stops at the first one that is absent, so only one missing view is reported even if
 * several are gone. Instances are immutable holders of the views found.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.FragmentTabHost;

public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHost tabhost;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once bind
   * returns.
   */
  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout realtabcontent, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHost tabhost) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives correct layout params while still returning the
    // layout root for bind.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // This id comes from the platform's android.R rather than the app's R, so the layout must
      // declare it with the android namespace; if it is missing, the error names a resource in the
      // android package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      return new ActivityMainContentBinding((ConstraintLayout) rootView, realtabcontent, tabcontent,
          tabhost);
    }
    // For example, if both frames exist but tabhost does not, id equals R.id.tabhost at the break,
    // and the message ends with id/tabhost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
