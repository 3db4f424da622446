/*
 * Binds the one required view of the activity_pharmacy_home_help layout, a ProgressBarWebView, to
 * the field wvHelp, under a RelativeLayout root. inflate hands its result to bind, which builds
 * the binding or throws when that view is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class ActivityPharmacyHomeHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBarWebView wvHelp;

  private ActivityPharmacyHomeHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarWebView wvHelp) {
    this.rootView = rootView;
    this.wvHelp = wvHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyHomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyHomeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the parent only lends layout parameters.
    // The root is added to it below when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pharmacy_home_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyHomeHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.wv_help;
      ProgressBarWebView wvHelp = ViewBindings.findChildViewById(rootView, id);
      if (wvHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is ever changed from a
      // RelativeLayout.
      return new ActivityPharmacyHomeHelpBinding((RelativeLayout) rootView, wvHelp);
    }
    // This is reached only through the break, so id here is always R.id.wv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
