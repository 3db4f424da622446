/*
 * Binds the activity_system_menu layout, whose root is a LinearLayout, to its single required
 * child ll_menu_root. inflate builds the tree and passes it to bind, which either returns the
 * binding or throws naming that id.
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

import com.lannorix.tcmmgr.R;

public final class ActivitySystemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuRootLayout;

  private ActivitySystemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuRootLayout) {
    this.rootView = rootView;
    this.menuRootLayout = menuRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_system_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.ll_menu_root;
      LinearLayout menuRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRootLayout == null) {
        break missingId;
      }

      // getRoot returns the outer LinearLayout cast here, which is separate from menuRootLayout
      // found by id beneath it. A root that is not a LinearLayout throws ClassCastException.
      return new ActivitySystemMenuBinding((LinearLayout) rootView, menuRootLayout);
    }
    // Reachable only when ll_menu_root is missing, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
