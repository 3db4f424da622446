/*
 * Wraps the dynamic_library_info layout, a LinearLayout root holding one required
 * ProgressBarWebView. inflate inflates the layout, optionally attaches it to a parent, and passes
 * it to bind. bind finds the web view among the root's descendants or throws naming its id.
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
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class DynamicLibraryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarWebView progressBarWebView;

  private DynamicLibraryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarWebView progressBarWebView) {
    this.rootView = rootView;
    this.progressBarWebView = progressBarWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLibraryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLibraryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than the parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.dynamic_library_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLibraryInfoBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if the view is absent, the throw below can resolve its
    // resource name.
    int id;
    missingId: {
      id = R.id.progressBarWebView;
      ProgressBarWebView progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      // The cast makes a root of any type other than LinearLayout fail with ClassCastException.
      return new DynamicLibraryInfoBinding((LinearLayout) rootView, progressBarWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
