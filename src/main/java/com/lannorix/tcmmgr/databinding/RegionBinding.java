/*
 * Binds the region layout, whose only required child is the ListView with ID region_list, to a
 * typed holder whose getRoot returns the enclosing LinearLayout. bind either returns an instance
 * with a non-null list or throws NullPointerException naming region_list.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView regionList;

  private RegionBinding(@NonNull LinearLayout rootView, @NonNull ListView regionList) {
    this.rootView = rootView;
    this.regionList = regionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false ensures bind receives the region layout root; joining the parent
    // happens afterwards through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.region_list;
      ListView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though the
      // list was found.
      return new RegionBinding((LinearLayout) rootView, regionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
