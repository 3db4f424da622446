/*
 * Turns the patient_group_item layout into an object with typed references to its views. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, then hands the root to
 * bind. bind looks up each required child by id and builds the binding only when all of them are
 * present. The root RelativeLayout is stored twice, as the private root and as the public rlGroup.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PatientGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final TextView tvGroupMembers;

  @NonNull
  public final TextView tvGroupName;

  private PatientGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlGroup, @NonNull TextView tvGroupMembers,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.line = line;
    this.rlGroup = rlGroup;
    this.tvGroupMembers = tvGroupMembers;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while attachment stays
    // false here and is done by addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.patient_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientGroupItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The group row is the root itself, which a child lookup would not return, so it is cast
      // directly; a root of another type fails here with ClassCastException.
      RelativeLayout rlGroup = (RelativeLayout) rootView;

      id = R.id.tv_group_members;
      TextView tvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembers == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new PatientGroupItemBinding((RelativeLayout) rootView, line, rlGroup, tvGroupMembers,
          tvGroupName);
    }
    // id holds the last id tried, so the message names the first absent view; a layout without
    // tv_group_name gives a message ending in id/tv_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
