/*
 * Binds the views of the activity_pharmacy_home2 layout to typed public fields, so callers reach
 * them without repeated lookups. Callers either go through one of the two inflate methods, which
 * hand the inflated root to bind, or call bind directly on a view tree that is already inflated.
 * bind looks up each of the 26 required child views by id and throws at the first one that is
 * absent. Otherwise it passes all of them, with the root, to the private constructor. The
 * resulting object only holds references; it keeps no other state and does no work after
 * construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lannorix.tcmmgr.R;

public final class ActivityPharmacyHome2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ConstraintLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPharmacyAllOrder;

  @NonNull
  public final AppCompatButton btnPharmacyCommonly;

  @NonNull
  public final LinearLayout electronicPrescription;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * Typed as a blur widget from an imported library, not a platform class, so this binding cannot
   * load without that library on the classpath.
   */
  @NonNull
  public final RealtimeBlurView home2Blur;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGoNormal;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPharmacyBottomBanner;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * orderStateDecocting, orderStatePriced and orderStateSending each pair a LinearLayout with a
   * TextView field of the same stem ending in Num, and bind requires both halves of every pair.
   */
  @NonNull
  public final LinearLayout orderStateDecocting;

  @NonNull
  public final TextView orderStateDecoctingNum;

  @NonNull
  public final LinearLayout orderStatePriced;

  @NonNull
  public final TextView orderStatePricedNum;

  @NonNull
  public final LinearLayout orderStateSending;

  @NonNull
  public final TextView orderStateSendingNum;

  @NonNull
  public final LinearLayout pharmacyBottomBanner;

  /**
   * Bound from the id recyclerView, the only camel-case id in this layout, so renaming it in the
   * XML changes the R.id constant that bind looks up.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBannerFirst;

  @NonNull
  public final LinearLayout takePicturePrescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCallService;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final ImageView viewRed;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and checks nothing itself.
   */
  private ActivityPharmacyHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPharmacyAllOrder, @NonNull AppCompatButton btnPharmacyCommonly,
      @NonNull LinearLayout electronicPrescription, @NonNull FrameLayout flBanner,
      @NonNull RealtimeBlurView home2Blur, @NonNull ImageView ivBg, @NonNull ImageView ivGoNormal,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPharmacyBottomBanner,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout orderStateDecocting,
      @NonNull TextView orderStateDecoctingNum, @NonNull LinearLayout orderStatePriced,
      @NonNull TextView orderStatePricedNum, @NonNull LinearLayout orderStateSending,
      @NonNull TextView orderStateSendingNum, @NonNull LinearLayout pharmacyBottomBanner,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBannerFirst,
      @NonNull LinearLayout takePicturePrescription, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCallService, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHint, @NonNull ImageView viewRed) {
    this.rootView = rootView;
    this.btnPharmacyAllOrder = btnPharmacyAllOrder;
    this.btnPharmacyCommonly = btnPharmacyCommonly;
    this.electronicPrescription = electronicPrescription;
    this.flBanner = flBanner;
    this.home2Blur = home2Blur;
    this.ivBg = ivBg;
    this.ivGoNormal = ivGoNormal;
    this.ivIcon = ivIcon;
    this.ivPharmacyBottomBanner = ivPharmacyBottomBanner;
    this.llTitle = llTitle;
    this.orderStateDecocting = orderStateDecocting;
    this.orderStateDecoctingNum = orderStateDecoctingNum;
    this.orderStatePriced = orderStatePriced;
    this.orderStatePricedNum = orderStatePricedNum;
    this.orderStateSending = orderStateSending;
    this.orderStateSendingNum = orderStateSendingNum;
    this.pharmacyBottomBanner = pharmacyBottomBanner;
    this.recyclerView = recyclerView;
    this.rlBannerFirst = rlBannerFirst;
    this.takePicturePrescription = takePicturePrescription;
    this.toolbar = toolbar;
    this.tvCallService = tvCallService;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
    this.viewRed = viewRed;
  }

  /**
   * Returns the same root that bind received, not a copy, so changes made through it show in the
   * live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes have no parent to build LayoutParams from
   * and are dropped by LayoutInflater, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityPharmacyHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, which requires parent
   * to be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPharmacyHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pharmacy_home2, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, leaves root as the layout's own top view; letting the
      // inflater attach would make it return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the same order as the fields, and id is reassigned before each lookup so
   * that a break leaves it holding the id that failed. Example: if every view up to fl_banner is
   * found but home2_blur is absent, id equals R.id.home2_blur at the break, the 21 later lookups
   * never run, and the exception names home2_blur.
   */
  @NonNull
  public static ActivityPharmacyHome2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Completing the block means every lookup succeeded, and the method returns from inside it;
    // only a break reaches the code after the block.
    missingId: {
      id = R.id.btn_pharmacy_all_order;
      // findChildViewById returns null when no view with the id is found under rootView, and that
      // null is the sole trigger for leaving the block early.
      AppCompatButton btnPharmacyAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPharmacyAllOrder == null) {
        break missingId;
      }

      id = R.id.btn_pharmacy_commonly;
      AppCompatButton btnPharmacyCommonly = ViewBindings.findChildViewById(rootView, id);
      if (btnPharmacyCommonly == null) {
        break missingId;
      }

      id = R.id.electronic_prescription;
      LinearLayout electronicPrescription = ViewBindings.findChildViewById(rootView, id);
      if (electronicPrescription == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.home2_blur;
      RealtimeBlurView home2Blur = ViewBindings.findChildViewById(rootView, id);
      if (home2Blur == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_go_normal;
      ImageView ivGoNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNormal == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pharmacy_bottom_banner;
      ImageView ivPharmacyBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacyBottomBanner == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.order_state_decocting;
      LinearLayout orderStateDecocting = ViewBindings.findChildViewById(rootView, id);
      if (orderStateDecocting == null) {
        break missingId;
      }

      id = R.id.order_state_decocting_num;
      TextView orderStateDecoctingNum = ViewBindings.findChildViewById(rootView, id);
      if (orderStateDecoctingNum == null) {
        break missingId;
      }

      id = R.id.order_state_priced;
      LinearLayout orderStatePriced = ViewBindings.findChildViewById(rootView, id);
      if (orderStatePriced == null) {
        break missingId;
      }

      id = R.id.order_state_priced_num;
      TextView orderStatePricedNum = ViewBindings.findChildViewById(rootView, id);
      if (orderStatePricedNum == null) {
        break missingId;
      }

      id = R.id.order_state_sending;
      LinearLayout orderStateSending = ViewBindings.findChildViewById(rootView, id);
      if (orderStateSending == null) {
        break missingId;
      }

      id = R.id.order_state_sending_num;
      TextView orderStateSendingNum = ViewBindings.findChildViewById(rootView, id);
      if (orderStateSendingNum == null) {
        break missingId;
      }

      id = R.id.pharmacy_bottom_banner;
      LinearLayout pharmacyBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyBottomBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_banner_first;
      RelativeLayout rlBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerFirst == null) {
        break missingId;
      }

      id = R.id.take_picture_prescription;
      LinearLayout takePicturePrescription = ViewBindings.findChildViewById(rootView, id);
      if (takePicturePrescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_red;
      ImageView viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Every child was type-checked by its assignment above; only the root's type is checked
      // here, by this cast.
      return new ActivityPharmacyHome2Binding((ConstraintLayout) rootView, btnPharmacyAllOrder,
          btnPharmacyCommonly, electronicPrescription, flBanner, home2Blur, ivBg, ivGoNormal, ivIcon,
          ivPharmacyBottomBanner, llTitle, orderStateDecocting, orderStateDecoctingNum,
          orderStatePriced, orderStatePricedNum, orderStateSending, orderStateSendingNum,
          pharmacyBottomBanner, recyclerView, rlBannerFirst, takePicturePrescription, toolbar,
          tvCallService, tvContent, tvTitle, tvTitleHint, viewRed);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
