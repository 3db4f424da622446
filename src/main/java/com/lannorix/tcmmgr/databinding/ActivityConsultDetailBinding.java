/*
 * Holds typed references to the eleven required children of the consult detail layout under a
 * FrameLayout root. Callers go through inflate, which inflates R.layout.activity_consult_detail,
 * optionally attaches it and then calls bind. Callers can also call bind on an existing root. bind
 * resolves the ids in a fixed order and builds the binding only when every one is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that was missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class ActivityConsultDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btReceive;

  /**
   * This id is written gridView rather than in snake case, so bind looks it up as R.id.gridView.
   * The view found must be a NoScrollGridView or a subclass.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The androidx.appcompat Toolbar; the view under R.id.toolbar must be that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBuyTime;

  @NonNull
  public final AppCompatTextView tvConsultCost;

  @NonNull
  public final AppCompatTextView tvConsultStatus;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvRefuse;

  /**
   * Private; it only stores what bind passes, in field order. Adding a view means extending the
   * fields, this parameter list and the call in bind together.
   */
  private ActivityConsultDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btReceive, @NonNull NoScrollGridView gridView,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llItems, @NonNull RelativeLayout rlBottom,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBuyTime,
      @NonNull AppCompatTextView tvConsultCost, @NonNull AppCompatTextView tvConsultStatus,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvRefuse) {
    this.rootView = rootView;
    this.btReceive = btReceive;
    this.gridView = gridView;
    this.llImg = llImg;
    this.llItems = llItems;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvBuyTime = tvBuyTime;
    this.tvConsultCost = tvConsultCost;
    this.tvConsultStatus = tvConsultStatus;
    this.tvDesc = tvDesc;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller is responsible for putting getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root. With true, inflate would
    // return parent, and bind would look for children under the wrong view.
    View root = inflater.inflate(R.layout.activity_consult_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Example: if bt_receive and gridView are found but ll_img is not, id is R.id.ll_img at the
    // break. The remaining eight lookups are skipped, and the exception names ll_img.
    missingId: {
      id = R.id.bt_receive;
      AppCompatButton btReceive = ViewBindings.findChildViewById(rootView, id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      AppCompatTextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_consult_cost;
      AppCompatTextView tvConsultCost = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCost == null) {
        break missingId;
      }

      id = R.id.tv_consult_status;
      AppCompatTextView tvConsultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. A root of another class passes every lookup above
      // and then fails here with ClassCastException.
      return new ActivityConsultDetailBinding((FrameLayout) rootView, btReceive, gridView, llImg,
          llItems, rlBottom, toolbar, tvBuyTime, tvConsultCost, tvConsultStatus, tvDesc, tvRefuse);
    }
    // Turns the id left at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
