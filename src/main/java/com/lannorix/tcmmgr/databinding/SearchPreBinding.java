/*
 * Binds the search_pre layout, exposing the UltimateRecyclerView with ID listview as preList
 * beneath a LinearLayout root. bind returns a populated instance or throws NullPointerException
 * naming listview.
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

public final class SearchPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID listview as SearchPatientBinding; bind checks only that ID and the root type,
   * so it cannot tell which layout it was given.
   */
  @NonNull
  public final UltimateRecyclerView preList;

  private SearchPreBinding(@NonNull LinearLayout rootView, @NonNull UltimateRecyclerView preList) {
    this.rootView = rootView;
    this.preList = preList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring attachment to addView keeps root as the search_pre layout root for bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPreBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listview;
      UltimateRecyclerView preList = ViewBindings.findChildViewById(rootView, id);
      if (preList == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new SearchPreBinding((LinearLayout) rootView, preList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
