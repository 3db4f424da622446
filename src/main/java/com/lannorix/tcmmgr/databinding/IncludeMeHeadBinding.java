/*
 * Binds a layout with a RelativeLayout root that holds three image views, three text views and a
 * LinearLayout, all found by id below the root. bind checks the children in declaration order,
 * stops at the first one missing and puts its resource name into a NullPointerException. The
 * container field is not looked up by id but is the root view itself, so container and getRoot()
 * return the same object.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class IncludeMeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authStatusImg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView meAuthStatus;

  @NonNull
  public final ImageView meHeadImage;

  @NonNull
  public final TextView meName;

  @NonNull
  public final LinearLayout meNameArea;

  /**
   * The same object as rootView: bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvAuthStatusInfo;

  /**
   * Private, so instances come only from bind, which has already found every child.
   */
  private IncludeMeHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authStatusImg,
      @NonNull ImageView ivArrow, @NonNull TextView meAuthStatus, @NonNull ImageView meHeadImage,
      @NonNull TextView meName, @NonNull LinearLayout meNameArea,
      @NonNull RelativeLayout container, @NonNull TextView tvAuthStatusInfo) {
    this.rootView = rootView;
    this.authStatusImg = authStatusImg;
    this.ivArrow = ivArrow;
    this.meAuthStatus = meAuthStatus;
    this.meHeadImage = meHeadImage;
    this.meName = meName;
    this.meNameArea = meNameArea;
    this.container = container;
    this.tvAuthStatusInfo = tvAuthStatusInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain layout params; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_me_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMeHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still holding the id just searched. For example, a
    // missing me_name leaves id at R.id.me_name, and the lookups for me_name_area and
    // tv_auth_status_info are skipped.
    missingId: {
      id = R.id.auth_status_img;
      ImageView authStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (authStatusImg == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.me_auth_status;
      TextView meAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (meAuthStatus == null) {
        break missingId;
      }

      id = R.id.me_head_image;
      ImageView meHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (meHeadImage == null) {
        break missingId;
      }

      id = R.id.me_name;
      TextView meName = ViewBindings.findChildViewById(rootView, id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.me_name_area;
      LinearLayout meNameArea = ViewBindings.findChildViewById(rootView, id);
      if (meNameArea == null) {
        break missingId;
      }

      // This cast leaves id unchanged, so a failure at the next lookup still reports
      // tv_auth_status_info. A root that is not a RelativeLayout throws ClassCastException here,
      // before that lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_auth_status_info;
      TextView tvAuthStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthStatusInfo == null) {
        break missingId;
      }

      // The rootView cast repeats the one above, so rootView and container refer to one view.
      return new IncludeMeHeadBinding((RelativeLayout) rootView, authStatusImg, ivArrow,
          meAuthStatus, meHeadImage, meName, meNameArea, container, tvAuthStatusInfo);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
