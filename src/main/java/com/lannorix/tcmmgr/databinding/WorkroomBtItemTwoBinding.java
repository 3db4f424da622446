/*
 * Binds the workroom_bt_item_two layout: a FrameLayout root with an icon, two text views, a nested
 * RelativeLayout and two plain views. bind searches for six children in the order iv_icon,
 * right_line, rl_root, tv_desc, tv_title, v_red. The first absent child ends the search and
 * produces an exception naming it; otherwise all six go into a new binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class WorkroomBtItemTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, as is vRed, so any view class with the matching id is accepted.
   */
  @NonNull
  public final View rightLine;

  /**
   * A descendant found by R.id.rl_root, separate from the FrameLayout root; bind fails if that id
   * is absent.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRed;

  /**
   * Private, so bind is the only caller, and it calls this only once all six lookups have returned
   * non-null views.
   */
  private WorkroomBtItemTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View rightLine, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View vRed) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rightLine = rightLine;
    this.rlRoot = rlRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vRed = vRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkroomBtItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomBtItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.workroom_bt_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkroomBtItemTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // Unlike the root-backed rlRoot of WorkroomBtItemBinding, this is a real lookup, so a layout
      // without rl_root stops here.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_red;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type throws
      // ClassCastException after all six lookups succeed.
      return new WorkroomBtItemTwoBinding((FrameLayout) rootView, ivIcon, rightLine, rlRoot, tvDesc,
          tvTitle, vRed);
    }
    // The numeric id is turned into a full name of the form package:id/tv_title. For example, if
    // tv_title and v_red are both missing, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
