/*
 * Binds the registration_item layout, a ConstraintLayout holding three text views, and exposes the
 * root a second time as container. bind casts the root first, then checks tv_person_info,
 * tv_registration_info and tv_status in that order. It returns a complete instance or throws for
 * the first absent ID.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class RegistrationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child, so any change made through container also
   * affects the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView registrationInfo;

  @NonNull
  public final TextView status;

  private RegistrationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView personInfo,
      @NonNull TextView registrationInfo, @NonNull TextView status) {
    this.rootView = rootView;
    this.container = container;
    this.personInfo = personInfo;
    this.registrationInfo = registrationInfo;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps root as the item's own layout root,
    // which the ConstraintLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.registration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Holds the ID under lookup so the failure message can name it; container needs no entry
    // because it is never searched by ID.
    int id;
    // Example: if tv_person_info is found but tv_registration_info is not, id equals
    // R.id.tv_registration_info when the block breaks. tv_status is never searched, and the thrown
    // message names tv_registration_info.
    missingId: {
      id = R.id.tv_person_info;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.tv_registration_info;
      TextView registrationInfo = ViewBindings.findChildViewById(rootView, id);
      if (registrationInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new RegistrationItemBinding((ConstraintLayout) rootView, container, personInfo,
          registrationInfo, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
