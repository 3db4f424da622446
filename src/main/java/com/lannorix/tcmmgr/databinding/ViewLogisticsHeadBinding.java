/*
 * Binds the logistics header layout: three text views under a LinearLayout root. The inflate
 * overloads produce the view tree and delegate to bind. bind looks up tv_logistics, tv_number and
 * tv_status in that order and only then wraps them with the root.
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

public final class ViewLogisticsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  private ViewLogisticsHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogistics,
      @NonNull TextView tvNumber, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvLogistics = tvLogistics;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogisticsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the result to a
    // container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogisticsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_logistics_head, parent, false);
    // attachToParent is honoured only through this explicit addView; a null parent with true
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogisticsHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewLogisticsHeadBinding((LinearLayout) rootView, tvLogistics, tvNumber, tvStatus);
    }
    // For example, if only tv_status is absent, id equals R.id.tv_status and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
