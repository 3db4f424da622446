/*
 * Binds the views of the activity_register_detail layout to typed fields: a ConstraintLayout root,
 * one Button and twelve TextViews. Callers get an instance from either inflate overload, which
 * builds the view tree and passes it to bind, or from bind directly on a tree that already exists.
 * bind looks up all thirteen children in a fixed order and constructs the object only when every
 * lookup succeeds. The first absent id stops the lookups and raises a NullPointerException that
 * names it. All fields are final and set once, so a binding stays tied to the one tree it was
 * built from.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityRegisterDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and NonNull because bind constructs the object only after every
   * lookup has returned a view.
   */
  @NonNull
  public final Button btnRgDetail;

  @NonNull
  public final TextView tvRgDetailCost;

  @NonNull
  public final TextView tvRgDetailCostTitle;

  @NonNull
  public final TextView tvRgDetailCreate;

  @NonNull
  public final TextView tvRgDetailCreateTitle;

  @NonNull
  public final TextView tvRgDetailDate;

  @NonNull
  public final TextView tvRgDetailDateTitle;

  @NonNull
  public final TextView tvRgDetailName;

  @NonNull
  public final TextView tvRgDetailNameTitle;

  @NonNull
  public final TextView tvRgDetailNum;

  @NonNull
  public final TextView tvRgDetailNumTitle;

  @NonNull
  public final TextView tvRgDetailStore;

  @NonNull
  public final TextView tvRgDetailStoreTitle;

  /**
   * Private, so every instance goes through bind and its checks; the arguments are stored exactly
   * as bind supplies them.
   */
  private ActivityRegisterDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRgDetail,
      @NonNull TextView tvRgDetailCost, @NonNull TextView tvRgDetailCostTitle,
      @NonNull TextView tvRgDetailCreate, @NonNull TextView tvRgDetailCreateTitle,
      @NonNull TextView tvRgDetailDate, @NonNull TextView tvRgDetailDateTitle,
      @NonNull TextView tvRgDetailName, @NonNull TextView tvRgDetailNameTitle,
      @NonNull TextView tvRgDetailNum, @NonNull TextView tvRgDetailNumTitle,
      @NonNull TextView tvRgDetailStore, @NonNull TextView tvRgDetailStoreTitle) {
    this.rootView = rootView;
    this.btnRgDetail = btnRgDetail;
    this.tvRgDetailCost = tvRgDetailCost;
    this.tvRgDetailCostTitle = tvRgDetailCostTitle;
    this.tvRgDetailCreate = tvRgDetailCreate;
    this.tvRgDetailCreateTitle = tvRgDetailCreateTitle;
    this.tvRgDetailDate = tvRgDetailDate;
    this.tvRgDetailDateTitle = tvRgDetailDateTitle;
    this.tvRgDetailName = tvRgDetailName;
    this.tvRgDetailNameTitle = tvRgDetailNameTitle;
    this.tvRgDetailNum = tvRgDetailNum;
    this.tvRgDetailNumTitle = tvRgDetailNumTitle;
    this.tvRgDetailStore = tvRgDetailStore;
    this.tvRgDetailStoreTitle = tvRgDetailStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent is passed only so the inflater can build
    // layout params for the root. Attaching separately below keeps root as the layout's own root
    // view, because inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_register_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing id in place. Because the
      // lookups run in this fixed order, only the first missing view is reported even if several
      // are absent.
      id = R.id.btn_rg_detail;
      // The result type comes from the assignment, so a view with this id that is not a Button
      // throws ClassCastException here instead of returning null.
      Button btnRgDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRgDetail == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_cost;
      TextView tvRgDetailCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailCost == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_cost_title;
      TextView tvRgDetailCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_create;
      TextView tvRgDetailCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailCreate == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_create_title;
      TextView tvRgDetailCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_date;
      TextView tvRgDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_date_title;
      TextView tvRgDetailDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_name;
      TextView tvRgDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailName == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_name_title;
      TextView tvRgDetailNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_num;
      TextView tvRgDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_num_title;
      TextView tvRgDetailNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_store;
      TextView tvRgDetailStore = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailStore == null) {
        break missingId;
      }

      id = R.id.tv_rg_detail_store_title;
      TextView tvRgDetailStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRgDetailStoreTitle == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type throws
      // ClassCastException, but only after all child lookups have passed.
      return new ActivityRegisterDetailBinding((ConstraintLayout) rootView, btnRgDetail,
          tvRgDetailCost, tvRgDetailCostTitle, tvRgDetailCreate, tvRgDetailCreateTitle,
          tvRgDetailDate, tvRgDetailDateTitle, tvRgDetailName, tvRgDetailNameTitle, tvRgDetailNum,
          tvRgDetailNumTitle, tvRgDetailStore, tvRgDetailStoreTitle);
    }
    // Reached only through a break. For example, if the button and tv_rg_detail_cost are found but
    // tv_rg_detail_cost_title is not, id still holds that id and the message ends in
    // <package>:id/tv_rg_detail_cost_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
