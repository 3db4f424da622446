/*
 * Binds the followup_list_item_patient_shield layout, whose single required child is the TextView
 * tv_shield under a LinearLayout root. inflate creates the tree and hands it to bind, which looks
 * the child up and throws if it is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class FollowupListItemPatientShieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShield;

  private FollowupListItemPatientShieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShield) {
    this.rootView = rootView;
    this.tvShield = tvShield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowupListItemPatientShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowupListItemPatientShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the returned view is the item root and not the
    // parent; it is added afterwards only when asked.
    View root = inflater.inflate(R.layout.followup_list_item_patient_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowupListItemPatientShieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_shield;
      TextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      return new FollowupListItemPatientShieldBinding((LinearLayout) rootView, tvShield);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the exception
    // message points to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
