/*
 * Binds the common send item: a RelativeLayout root with a delete ImageView, two text views and an
 * included sub-layout. bind resolves the three direct children, then finds the included view and
 * binds it through ItemViewVerBinding. As a result, this binding holds a nested binding rather
 * than a raw view for view_hor. The lookup stops at the first absent ID and throws, naming it.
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

public final class ItemGroupSendCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendOnce;

  @NonNull
  public final ItemViewVerBinding viewHor;

  /**
   * viewHor arrives already bound; its own children are reached through that nested object.
   */
  private ItemGroupSendCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvSendName, @NonNull TextView tvSendOnce,
      @NonNull ItemViewVerBinding viewHor) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvSendName = tvSendName;
    this.tvSendOnce = tvSendOnce;
    this.viewHor = viewHor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSendCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSendCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToParent
    // false keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.item_group_send_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSendCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_send_once;
      TextView tvSendOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOnce == null) {
        break missingId;
      }

      id = R.id.view_hor;
      // Fetched as a plain View because only its presence is checked here; the nested bind then
      // handles its contents.
      View viewHor = ViewBindings.findChildViewById(rootView, id);
      if (viewHor == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates to the caller.
      ItemViewVerBinding binding_viewHor = ItemViewVerBinding.bind(viewHor);

      return new ItemGroupSendCommonBinding((RelativeLayout) rootView, ivDelete, tvSendName,
          tvSendOnce, binding_viewHor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
