/*
 * Binds the pharmacy choose dialog layout, a RelativeLayout root with a nested divider binding, a
 * cancel image, a pharmacy list, two RelativeLayouts and a ScrollView, to typed fields. inflate
 * loads the layout and calls bind. bind looks up each child by id in a fixed order and throws
 * naming the first one absent. The icd_line view is not stored itself: it is handed to
 * ItemViewHorBinding.bind, and the returned binding is kept, so that view's own children are
 * reached through dividerBinding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.ListViewForScrollView;

public final class PharmacyChooseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the view with id icd_line rather than the view itself; its root is reached
   * through this object.
   */
  @NonNull
  public final ItemViewHorBinding dividerBinding;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ListViewForScrollView pharmacyList;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ScrollView scrollView;

  private PharmacyChooseDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemViewHorBinding dividerBinding, @NonNull ImageView cancelImage,
      @NonNull ListViewForScrollView pharmacyList, @NonNull RelativeLayout cancelLayout,
      @NonNull RelativeLayout topLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dividerBinding = dividerBinding;
    this.cancelImage = cancelImage;
    this.pharmacyList = pharmacyList;
    this.cancelLayout = cancelLayout;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the dialog content gets no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyChooseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for that parent without attaching; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_choose_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyChooseDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icd_line;
      View icdLine = ViewBindings.findChildViewById(rootView, id);
      // Checked before the nested bind so ItemViewHorBinding.bind never receives null from here.
      if (icdLine == null) {
        break missingId;
      }
      // Runs before the remaining lookups and is not wrapped in a try, so anything it throws
      // escapes bind before iv_cancel and the later ids are checked.
      ItemViewHorBinding dividerBinding = ItemViewHorBinding.bind(icdLine);

      id = R.id.iv_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.lv_pharmacy;
      // The list is bound as the custom ListViewForScrollView class, so a plain ListView under
      // this id fails the cast.
      ListViewForScrollView pharmacyList = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyList == null) {
        break missingId;
      }

      id = R.id.rl_cancle;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // all six lookups succeed.
      return new PharmacyChooseDialogLayoutBinding((RelativeLayout) rootView, dividerBinding,
          cancelImage, pharmacyList, cancelLayout, topLayout, scrollView);
    }
    // Example: with every view present except sv_view, id was last set to R.id.sv_view, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
