/*
 * Wraps the view tree of R.layout.activity_patient_archive in one object whose final fields hold
 * twenty child views under a RelativeLayout root. Both inflate overloads end in bind. bind looks
 * up every id in a fixed order. It then either builds the instance through the private constructor
 * or throws NullPointerException naming the first id it could not find. Because bind is the only
 * caller of the constructor, a binding that exists has every field set. Callers reach the views
 * through the public fields and the root through getRoot.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

public final class ActivityPatientArchiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button allPatientConsilia;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnMorePrescription;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView remindImproveInfo;

  /**
   * Typed as the app's MeItemView, so the view with id siv_complain must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MeItemView sivComplain;

  @NonNull
  public final SwitchItemView sivFree;

  @NonNull
  public final SwitchItemView sivScreening;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  /**
   * The only field typed AppCompatTextView; every other text field is a plain TextView, so the
   * layout must use a matching class for tv_come_from or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvComeFrom;

  @NonNull
  public final TextView tvModifyRemark;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPatientPhone;

  @NonNull
  public final TextView tvPatientSex;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; it only stores its arguments.
   */
  private ActivityPatientArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull Button allPatientConsilia, @NonNull View bottomDivider, @NonNull Button btnAgree,
      @NonNull Button btnMorePrescription, @NonNull ImageView headImage,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llRemark,
      @NonNull TextView remindImproveInfo, @NonNull MeItemView sivComplain,
      @NonNull SwitchItemView sivFree, @NonNull SwitchItemView sivScreening,
      @NonNull Toolbar toolbar, @NonNull FrameLayout toolbarLayout, @NonNull TextView tvAddress,
      @NonNull AppCompatTextView tvComeFrom, @NonNull TextView tvModifyRemark,
      @NonNull TextView tvNickname, @NonNull TextView tvPatientPhone,
      @NonNull TextView tvPatientSex, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.allPatientConsilia = allPatientConsilia;
    this.bottomDivider = bottomDivider;
    this.btnAgree = btnAgree;
    this.btnMorePrescription = btnMorePrescription;
    this.headImage = headImage;
    this.llAgree = llAgree;
    this.llRemark = llRemark;
    this.remindImproveInfo = remindImproveInfo;
    this.sivComplain = sivComplain;
    this.sivFree = sivFree;
    this.sivScreening = sivScreening;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvComeFrom = tvComeFrom;
    this.tvModifyRemark = tvModifyRemark;
    this.tvNickname = tvNickname;
    this.tvPatientPhone = tvPatientPhone;
    this.tvPatientSex = tvPatientSex;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater builds no LayoutParams for the root and the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPatientArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that parent, when given, only supplies LayoutParams; attaching is
    // done by the explicit addView below, which keeps the return value the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_patient_archive, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from this layout, and each id must be found among
   * its descendants; otherwise this throws instead of returning.
   */
  @NonNull
  public static ActivityPatientArchiveBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Each step assigns id before its lookup, so the reported id depends on this order: with both
    // btn_agree and tv_remark absent, the message names btn_agree, the third id checked, because
    // the search stops there.
    missingId: {
      id = R.id.all_patient_consilia;
      Button allPatientConsilia = ViewBindings.findChildViewById(rootView, id);
      if (allPatientConsilia == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_more_prescription;
      Button btnMorePrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnMorePrescription == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.remind_improve_info;
      TextView remindImproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (remindImproveInfo == null) {
        break missingId;
      }

      id = R.id.siv_complain;
      MeItemView sivComplain = ViewBindings.findChildViewById(rootView, id);
      if (sivComplain == null) {
        break missingId;
      }

      id = R.id.siv_free;
      SwitchItemView sivFree = ViewBindings.findChildViewById(rootView, id);
      if (sivFree == null) {
        break missingId;
      }

      id = R.id.siv_screening;
      SwitchItemView sivScreening = ViewBindings.findChildViewById(rootView, id);
      if (sivScreening == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      AppCompatTextView tvComeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_modify_remark;
      TextView tvModifyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRemark == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView tvPatientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_sex;
      TextView tvPatientSex = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientSex == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the RelativeLayout cast is the one check
      // not done above, so a root of another type fails here with ClassCastException rather than
      // the NullPointerException below.
      return new ActivityPatientArchiveBinding((RelativeLayout) rootView, allPatientConsilia,
          bottomDivider, btnAgree, btnMorePrescription, headImage, llAgree, llRemark,
          remindImproveInfo, sivComplain, sivFree, sivScreening, toolbar, toolbarLayout, tvAddress,
          tvComeFrom, tvModifyRemark, tvNickname, tvPatientPhone, tvPatientSex, tvRemark);
    }
    // getResourceName gives the package:type/entry form, so an absent tv_remark yields a message
    // ending in id/tv_remark; the exception is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
