/*
 * Gives typed access to the appoint_time_item layout: a RelativeLayout root with a delete
 * ImageView and a TextView. Callers either inflate the layout through inflate, which funnels into
 * bind, or pass an existing view to bind directly. bind searches for iv_time_delete and then
 * tv_time_space. The first miss ends the lookup and raises a NullPointerException carrying that
 * id's resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class AppointTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimeDelete;

  @NonNull
  public final TextView tvTimeSpace;

  private AppointTimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTimeDelete, @NonNull TextView tvTimeSpace) {
    this.rootView = rootView;
    this.ivTimeDelete = ivTimeDelete;
    this.tvTimeSpace = tvTimeSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appoint_time_item, parent, false);
    // Runs after inflation, so the view is added once; attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointTimeItemBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_time_delete;
      ImageView ivTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDelete == null) {
        break missingId;
      }

      id = R.id.tv_time_space;
      TextView tvTimeSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpace == null) {
        break missingId;
      }

      return new AppointTimeItemBinding((RelativeLayout) rootView, ivTimeDelete, tvTimeSpace);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    // For example, it is tv_time_space when the delete icon was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
