/*
 * Binds the views of the activity_shotcut_manager layout, whose root is a RelativeLayout, to typed
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up every required child by
 * id, wraps the included toolbar in its own binding, and throws naming the first id it cannot
 * find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityShotcutManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Wraps the view found at icd_toolbar rather than holding the raw view, so callers reach the
   * toolbar's children through this nested binding.
   */
  @NonNull
  public final IncludeWidgetToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityShotcutManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull IncludeWidgetToolbarBinding toolbarBinding,
      @NonNull LinearLayout shortcutLayout, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.toolbarBinding = toolbarBinding;
    this.shortcutLayout = shortcutLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShotcutManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShotcutManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the root;
    // attachment is done below, and only on request. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shotcut_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShotcutManagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icd_toolbar;
      View icd_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (icd_toolbar == null) {
        break missingId;
      }
      // Runs only once icd_toolbar was found. Any failure inside this nested bind propagates
      // directly instead of through the missing-id message below.
      IncludeWidgetToolbarBinding toolbarBinding = IncludeWidgetToolbarBinding.bind(icd_toolbar);

      id = R.id.ll_shorcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivityShotcutManagerBinding((RelativeLayout) rootView, emptyView, toolbarBinding,
          shortcutLayout, recyclerView);
    }
    // Reached only by a break, so id holds the first lookup that returned null. For example, if
    // ev_view and icd_toolbar exist but ll_shorcut does not, the message names ll_shorcut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
