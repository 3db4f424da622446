/*
 * Inflates the consilia_electron_item layout and gathers its views into one immutable holder. The
 * root LinearLayout is exposed both through getRoot and as rootContainer. Both inflate overloads
 * end in bind, the only place an instance is built, so a returned binding has every view reference
 * set. bind looks children up by id in a fixed order and stops at the first one absent, turning it
 * into a NullPointerException that names that resource.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.DisableGridView;

public final class ConsiliaElectronItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisableGridView itemGvMedicines;

  @NonNull
  public final ImageView itemIvDelete;

  @NonNull
  public final ImageView itemIvDeleteSecond;

  @NonNull
  public final AppCompatTextView itemTvPrescribeName;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout prescribeNameLayout;

  private ConsiliaElectronItemBinding(@NonNull LinearLayout rootView,
      @NonNull DisableGridView itemGvMedicines, @NonNull ImageView itemIvDelete,
      @NonNull ImageView itemIvDeleteSecond, @NonNull AppCompatTextView itemTvPrescribeName,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout prescribeNameLayout) {
    this.rootView = rootView;
    this.itemGvMedicines = itemGvMedicines;
    this.itemIvDelete = itemIvDelete;
    this.itemIvDeleteSecond = itemIvDeleteSecond;
    this.itemTvPrescribeName = itemTvPrescribeName;
    this.rootContainer = rootContainer;
    this.prescribeNameLayout = prescribeNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsiliaElectronItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsiliaElectronItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false, so the returned view is always the layout root rather than the parent, and any
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.consilia_electron_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsiliaElectronItemBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so after a break it names exactly the missing
    // view; e.g. if item_gv_medicines and item_iv_delete resolve but item_iv_delete_second does
    // not, the exception names item_iv_delete_second and the later lookups never run.
    int id;
    missingId: {
      id = R.id.item_gv_medicines;
      DisableGridView itemGvMedicines = ViewBindings.findChildViewById(rootView, id);
      if (itemGvMedicines == null) {
        break missingId;
      }

      id = R.id.item_iv_delete;
      ImageView itemIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemIvDelete == null) {
        break missingId;
      }

      id = R.id.item_iv_delete_second;
      ImageView itemIvDeleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemIvDeleteSecond == null) {
        break missingId;
      }

      id = R.id.item_tv_prescribe_name;
      AppCompatTextView itemTvPrescribeName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrescribeName == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so it needs no lookup or null check; the cast
      // throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_prescribe_name;
      LinearLayout prescribeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (prescribeNameLayout == null) {
        break missingId;
      }

      return new ConsiliaElectronItemBinding((LinearLayout) rootView, itemGvMedicines, itemIvDelete,
          itemIvDeleteSecond, itemTvPrescribeName, rootContainer, prescribeNameLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
