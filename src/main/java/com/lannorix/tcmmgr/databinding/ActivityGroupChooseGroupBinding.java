/*
 * Wraps the inflated activity_group_choose_group layout as a LinearLayout root plus six child
 * views, each located once by ID and exposed as a final field. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view tree to bind. Both paths end
 * in bind, which resolves every child before building the object and throws a NullPointerException
 * naming the first absent ID. After construction the object holds only these references.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityGroupChooseGroupBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type matches the cast that bind applies to the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout allCheckLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityGroupChooseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView checkImage,
      @NonNull LinearLayout allCheckLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull TextView nextText, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.checkImage = checkImage;
    this.allCheckLayout = allCheckLayout;
    this.bottomLayout = bottomLayout;
    this.nextText = nextText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout params from
    // parent without adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_group_choose_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the view has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChooseGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of resource name, and that order decides which ID is
      // reported when several are absent.
      id = R.id.empty_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. The typed
      // assignment throws ClassCastException if the view with this ID belongs to an unrelated
      // class.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.ll_allcheck;
      LinearLayout allCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCheckLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityGroupChooseGroupBinding((LinearLayout) rootView, emptyView, checkImage,
          allCheckLayout, bottomLayout, nextText, recyclerView);
    }
    // The name is package-qualified, e.g. "com.lannorix.tcmmgr:id/empty_view" when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
