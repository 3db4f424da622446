/*
 * Gives typed access to the UltimateRecyclerView inside the announcement layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and bind locates the recycler view,
 * returning a binding or throwing when the view is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lannorix.tcmmgr.R;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UltimateRecyclerView ultimateRecyclerView;

  private AnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull UltimateRecyclerView ultimateRecyclerView) {
    this.rootView = rootView;
    this.ultimateRecyclerView = ultimateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from the parent but does not attach the root. Attaching
    // happens only through the addView call when the flag is set.
    View root = inflater.inflate(R.layout.announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a break here always reports ultimate_recycler_view as the
    // missing ID.
    missingId: {
      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView ultimateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ultimateRecyclerView == null) {
        break missingId;
      }

      // The cast requires the announcement layout's root to be a LinearLayout.
      return new AnnouncementBinding((LinearLayout) rootView, ultimateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
