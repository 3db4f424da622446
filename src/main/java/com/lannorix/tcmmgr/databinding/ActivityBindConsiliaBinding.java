/*
 * Gives typed references to the bind consilia layout: its FrameLayout root, a RecyclerView, a
 * search LinearLayout, a MaterialSearchView and a toolbar container. inflate builds the tree and
 * calls bind, which takes the root itself as frameLayout and then looks up the other four by id in
 * order, throwing with the first absent id's name. Both rootView and frameLayout end up pointing
 * at the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.searchview.MaterialSearchView;

public final class ActivityBindConsiliaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is set from the root by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchConsilia;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final FrameLayout toolbarContainer;

  private ActivityBindConsiliaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchConsilia, @NonNull MaterialSearchView searchView,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.searchConsilia = searchConsilia;
    this.searchView = searchView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindConsiliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindConsiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_consilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindConsiliaBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The root is taken by cast because the child lookups below search only the root's
      // descendants; a non-FrameLayout root throws ClassCastException here, before any id is
      // checked, so no missing-id message is produced.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Id styles are mixed: recyclerView and searchConsilia are camel case while search_view and
      // toolbar_container use underscores; each must match the layout as written.
      id = R.id.searchConsilia;
      LinearLayout searchConsilia = ViewBindings.findChildViewById(rootView, id);
      if (searchConsilia == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityBindConsiliaBinding((FrameLayout) rootView, frameLayout, recyclerView,
          searchConsilia, searchView, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
