/*
 * Binds the help-list settings layout, a LinearLayout root with one ExpandableListView, and gives
 * that list to callers as a typed field. inflate creates the view tree unattached, attaches it to
 * the parent only on request, and passes it to bind, which either returns the binding or throws
 * naming the missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityHelpListSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id listview.
   */
  @NonNull
  public final ExpandableListView listView;

  private ActivityHelpListSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpListSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpListSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only supplies layout params; the manual addView below does the
    // attaching, so bind still gets the layout's root.
    View root = inflater.inflate(R.layout.activity_help_list_settings, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpListSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // On a failed lookup, break jumps past the return to the throw, with id still set to
    // R.id.listview.
    missingId: {
      id = R.id.listview;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityHelpListSettingsBinding((LinearLayout) rootView, listView);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
