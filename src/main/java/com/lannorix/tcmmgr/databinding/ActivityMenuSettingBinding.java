/*
 * Binds the menu-setting layout, rooted in a LinearLayout, to its publish button, an empty-state
 * view and two container layouts. The inflate overloads create the tree and pass its root to bind.
 * bind checks the four ids in order and either builds the binding or throws for the first one that
 * is missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityMenuSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btPublish;

  /**
   * Declared with the project's EmptyView type; a widget with this id that cannot be cast to it
   * fails in bind.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llAddMain;

  @NonNull
  public final LinearLayout llMenuRoot;

  /**
   * Private; only bind constructs instances, and only after all four views are found.
   */
  private ActivityMenuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btPublish, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llAddMain, @NonNull LinearLayout llMenuRoot) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.emptyView = emptyView;
    this.llAddMain = llAddMain;
    this.llMenuRoot = llMenuRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_menu_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_publish;
      AppCompatButton btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_add_main;
      LinearLayout llAddMain = ViewBindings.findChildViewById(rootView, id);
      if (llAddMain == null) {
        break missingId;
      }

      id = R.id.ll_menu_root;
      LinearLayout llMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRoot == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityMenuSettingBinding((LinearLayout) rootView, btPublish, emptyView,
          llAddMain, llMenuRoot);
    }
    // Example: with bt_publish present and empty_view absent, id is R.id.empty_view, and
    // ll_add_main and ll_menu_root are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
