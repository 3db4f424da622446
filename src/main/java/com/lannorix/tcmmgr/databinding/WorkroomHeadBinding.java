/*
 * Holds typed references to the views of the workroom_head layout: three NoScrollGridView grids, a
 * ListViewForScrollView, a RecyclerView and the LinearLayout root. WorkroomFixBinding.bind builds
 * one by calling bind on its ll_main_head view, while the inflate overloads build one from a fresh
 * inflation. bind resolves ids in order and throws an exception naming the first one that is
 * missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class WorkroomHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, held under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoScrollGridView gvBtFour;

  @NonNull
  public final NoScrollGridView gvBtThree;

  @NonNull
  public final NoScrollGridView gvBtTwo;

  @NonNull
  public final ListViewForScrollView lvBtOne;

  @NonNull
  public final RecyclerView rvAd;

  /**
   * The parameters list the three grids before container, which differs from the field order, and
   * bind passes its arguments in this parameter order.
   */
  private WorkroomHeadBinding(@NonNull LinearLayout rootView, @NonNull NoScrollGridView gvBtFour,
      @NonNull NoScrollGridView gvBtThree, @NonNull NoScrollGridView gvBtTwo,
      @NonNull LinearLayout container, @NonNull ListViewForScrollView lvBtOne,
      @NonNull RecyclerView rvAd) {
    this.rootView = rootView;
    this.container = container;
    this.gvBtFour = gvBtFour;
    this.gvBtThree = gvBtThree;
    this.gvBtTwo = gvBtTwo;
    this.lvBtOne = lvBtOne;
    this.rvAd = rvAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params from a container.
   */
  @NonNull
  public static WorkroomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkroomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workroom_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkroomHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_bt_four;
      NoScrollGridView gvBtFour = ViewBindings.findChildViewById(rootView, id);
      if (gvBtFour == null) {
        break missingId;
      }

      id = R.id.gv_bt_three;
      NoScrollGridView gvBtThree = ViewBindings.findChildViewById(rootView, id);
      if (gvBtThree == null) {
        break missingId;
      }

      id = R.id.gv_bt_two;
      NoScrollGridView gvBtTwo = ViewBindings.findChildViewById(rootView, id);
      if (gvBtTwo == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If gv_bt_four, gv_bt_three or gv_bt_two is
      // missing, that id is reported first. Otherwise a root that is not a LinearLayout fails with
      // ClassCastException before lv_bt_one is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lv_bt_one;
      ListViewForScrollView lvBtOne = ViewBindings.findChildViewById(rootView, id);
      if (lvBtOne == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      return new WorkroomHeadBinding((LinearLayout) rootView, gvBtFour, gvBtThree, gvBtTwo,
          container, lvBtOne, rvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
