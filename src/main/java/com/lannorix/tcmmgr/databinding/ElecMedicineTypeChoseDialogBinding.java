/*
 * Binds the elec_medicine_type_chose_dialog layout, a LinearLayout root with a ProgressBar and an
 * XRecyclerView beneath it. inflate produces the view and hands it to bind. bind finds both
 * children by id in order and throws with the first missing id's resource name if one is absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class ElecMedicineTypeChoseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id iv_progress, so the field name and the id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to the view with id xrv_view.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ElecMedicineTypeChoseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new root rather than the parent, so bind's
    // cast and lookups apply to this layout.
    View root = inflater.inflate(R.layout.elec_medicine_type_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElecMedicineTypeChoseDialogBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below reports the id that failed. iv_progress is
    // checked before xrv_view, so if both are missing the message names iv_progress.
    int id;
    missingId: {
      id = R.id.iv_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ElecMedicineTypeChoseDialogBinding((LinearLayout) rootView, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
