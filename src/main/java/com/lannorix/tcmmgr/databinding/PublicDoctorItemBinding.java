/*
 * Holds typed references to the views of the public_doctor_item layout: a LinearLayout root, a
 * head image and three text views for fans, name and role. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first view it could not find. All fields are final and set once in the
 * private constructor, so callers read the views straight from the binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PublicDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself into this field; layout and
   * getRoot() therefore return one view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRole;

  private PublicDoctorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRole) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHead = ivHead;
    this.tvFans = tvFans;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.public_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDoctorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order iv_head, tv_fans, tv_name, tv_role, and only the first absent one
    // is reported.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, before the later lookups
      // run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new PublicDoctorItemBinding((LinearLayout) rootView, layout, ivHead, tvFans, tvName,
          tvRole);
    }
    // Reached only through a break, with id still holding the failed lookup. A missing tv_fans
    // gives a message ending in a name of the form package:id/tv_fans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
