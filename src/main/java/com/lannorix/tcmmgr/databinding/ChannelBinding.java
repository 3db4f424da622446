/*
 * Wraps the channel layout's root LinearLayout and five child views in one typed holder. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. It then either
 * builds the holder or throws, naming the first ID it could not find. The constructor is private,
 * so instances come only from inflate or bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.me.DragGrid;

public final class ChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subscribeMainLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final DragGrid userGridView;

  private ChannelBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout subscribeMainLayout,
      @NonNull TextView tvHint, @NonNull DragGrid userGridView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.scrollView = scrollView;
    this.subscribeMainLayout = subscribeMainLayout;
    this.tvHint = tvHint;
    this.userGridView = userGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated view detached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and addView below does the
    // attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed; reaching
    // the return means all five views were found.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribe_main_layout;
      LinearLayout subscribeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMainLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.userGridView;
      DragGrid userGridView = ViewBindings.findChildViewById(rootView, id);
      if (userGridView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ChannelBinding((LinearLayout) rootView, emptyView, scrollView,
          subscribeMainLayout, tvHint, userGridView);
    }
    // Example: if empty_view is found but scrollView is not, id here is R.id.scrollView and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
