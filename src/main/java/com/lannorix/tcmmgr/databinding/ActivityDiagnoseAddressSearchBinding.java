/*
 * Binds the activity_diagnose_address_search layout, a LinearLayout root with one ListView, to a
 * typed field. Both inflate forms route through bind, which finds that ListView by id and throws
 * with the id's resource name if it is absent.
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

public final class ActivityDiagnoseAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is bound from the id listview, written in lower case unlike the field name.
   */
  @NonNull
  public final ListView listView;

  private ActivityDiagnoseAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnoseAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnoseAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the layout root. If attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_diagnose_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnoseAddressSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityDiagnoseAddressSearchBinding((LinearLayout) rootView, listView);
    }
    // The only possible id here is R.id.listview, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
