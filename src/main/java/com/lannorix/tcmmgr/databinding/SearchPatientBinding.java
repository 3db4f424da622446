/*
 * Binds the search_patient layout, exposing the UltimateRecyclerView with ID listview as
 * patientList under a LinearLayout root. bind either returns a complete instance or throws a
 * NullPointerException that names listview.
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

public final class SearchPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the generic ID listview, the same ID that SearchPreBinding reads; bind searches
   * only the tree it is given, so the shared ID causes no clash.
   */
  @NonNull
  public final UltimateRecyclerView patientList;

  private SearchPatientBinding(@NonNull LinearLayout rootView,
      @NonNull UltimateRecyclerView patientList) {
    this.rootView = rootView;
    this.patientList = patientList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachment is deferred to addView; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPatientBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listview;
      UltimateRecyclerView patientList = ViewBindings.findChildViewById(rootView, id);
      if (patientList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown after the list was
      // found.
      return new SearchPatientBinding((LinearLayout) rootView, patientList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
