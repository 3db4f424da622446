/*
 * Binds the patient_search_group_choose layout, whose only required child is the rl_group
 * RelativeLayout: inflate builds the tree from the resource, and bind checks that one view, then
 * wraps it with the RelativeLayout root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PatientSearchGroupChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlGroup;

  private PatientSearchGroupChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlGroup) {
    this.rootView = rootView;
    this.rlGroup = rlGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientSearchGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientSearchGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.patient_search_group_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientSearchGroupChooseBinding bind(@NonNull View rootView) {
    // With a single lookup there is no id variable or labelled block; the id constant is used
    // directly in the lookup and in the message.
    RelativeLayout rlGroup = ViewBindings.findChildViewById(rootView, R.id.rl_group);
    if (rlGroup == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_group);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here, after rl_group has been
    // found.
    return new PatientSearchGroupChooseBinding((RelativeLayout) rootView, rlGroup);
  }
}
