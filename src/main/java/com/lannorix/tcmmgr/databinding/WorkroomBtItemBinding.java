/*
 * Binds the workroom_bt_item layout, whose RelativeLayout root is exposed both through getRoot and
 * as rlRoot. bind looks up iv_icon, tv_desc and v_red in that order. It returns a binding only
 * when all three exist; otherwise it throws, naming the first absent id.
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

public final class WorkroomBtItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, obtained by casting the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as plain View, so a view of any class with id v_red satisfies the lookup.
   */
  @NonNull
  public final View vRed;

  private WorkroomBtItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDesc, @NonNull View vRed) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvDesc = tvDesc;
    this.vRed = vRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkroomBtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomBtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workroom_bt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkroomBtItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a non-RelativeLayout root throws
      // ClassCastException after iv_icon has been found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // If tv_desc and v_red are both missing, the message names tv_desc, since the block is left
      // at the first failed lookup.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_red;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      return new WorkroomBtItemBinding((RelativeLayout) rootView, ivIcon, rlRoot, tvDesc, vRed);
    }
    // Reached only by a break, with id holding whichever of the three ids was last searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
