/*
 * Wraps the more_prescription_info layout: a LinearLayout holding a confirm Button, an EmptyView
 * and an UltimateRecyclerView. bind looks up the three children by id in that order, takes the
 * root itself as container, and builds the holder. The inflate overloads only produce the root and
 * hand it to bind. Any missing child stops construction with a NullPointerException naming its
 * resource.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class MorePrescriptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UltimateRecyclerView recyclerView;

  private MorePrescriptionInfoBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull EmptyView emptyView, @NonNull LinearLayout container,
      @NonNull UltimateRecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emptyView = emptyView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePrescriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while passing false keeps the inflater from attaching.
    // The explicit addView then does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.more_prescription_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePrescriptionInfoBinding bind(@NonNull View rootView) {
    // Remembers the id of each lookup so a missing view can be reported by name.
    int id;
    // The first null breaks out here with id still set to that lookup, so a layout missing both
    // btn_confirm and the recycler reports btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only scans below the root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ultimate_recycler_view;
      UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MorePrescriptionInfoBinding((LinearLayout) rootView, confirmButton, emptyView,
          container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
