/*
 * Keeps typed references to the archive setting layout's delete button, complain item and two
 * switch items. inflate builds the tree and calls bind, which finds the four children by id in
 * order and throws on the first one absent; the root must be a LinearLayout. No other state is
 * held.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public final class ActivityArchiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final MeItemView complainItem;

  @NonNull
  public final SwitchItemView freeItem;

  @NonNull
  public final SwitchItemView screeningItem;

  private ActivityArchiveSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull MeItemView complainItem, @NonNull SwitchItemView freeItem,
      @NonNull SwitchItemView screeningItem) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.complainItem = complainItem;
    this.freeItem = freeItem;
    this.screeningItem = screeningItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for LayoutParams here; the add happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_archive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The field is btnDelete but the id looked up is btn_delelte, so the layout must carry that
      // exact id for bind to succeed.
      id = R.id.btn_delelte;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Items are bound by their siv_ ids: complainItem comes from siv_complain as a MeItemView,
      // while freeItem and screeningItem are SwitchItemView.
      id = R.id.siv_complain;
      MeItemView complainItem = ViewBindings.findChildViewById(rootView, id);
      if (complainItem == null) {
        break missingId;
      }

      id = R.id.siv_free;
      SwitchItemView freeItem = ViewBindings.findChildViewById(rootView, id);
      if (freeItem == null) {
        break missingId;
      }

      id = R.id.siv_screening;
      SwitchItemView screeningItem = ViewBindings.findChildViewById(rootView, id);
      if (screeningItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children are present.
      return new ActivityArchiveSettingBinding((LinearLayout) rootView, btnDelete, complainItem,
          freeItem, screeningItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
