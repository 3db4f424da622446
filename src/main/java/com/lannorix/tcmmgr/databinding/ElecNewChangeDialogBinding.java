/*
 * Binds the elec_new_change_dialog layout, a LinearLayout root with one required
 * AppCompatTextView, tvKnown. inflate builds and optionally attaches the view. bind then finds
 * tvKnown among the root's descendants or throws with its resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ElecNewChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvKnown;

  private ElecNewChangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvKnown) {
    this.rootView = rootView;
    this.tvKnown = tvKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecNewChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecNewChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which is what bind expects, while
    // layout params still come from parent when one is given; the optional add follows.
    View root = inflater.inflate(R.layout.elec_new_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecNewChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_known;
      AppCompatTextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after tvKnown has
      // already been found.
      return new ElecNewChangeDialogBinding((LinearLayout) rootView, tvKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
