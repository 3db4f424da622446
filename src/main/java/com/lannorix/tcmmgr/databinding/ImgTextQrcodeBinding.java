/*
 * Wraps the views of the img_text_qrcode layout: a FrameLayout root with six image views (one a
 * TopRoundImageView), a LinearLayout, four plain views and seven text views. inflate builds the
 * tree, adds it to a parent only when asked, and always delegates to bind. bind looks up all
 * eighteen children in one fixed order and stops at the first that is absent. Only when every
 * lookup succeeds does it call the private constructor, so a returned binding holds no null view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.TopRoundImageView;

public final class ImgTextQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final TopRoundImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as plain View, so any kind of view with this ID in the layout satisfies the lookup. The
   * same holds for tTop, vMiddle and vTop.
   */
  @NonNull
  public final View tBottom;

  @NonNull
  public final View tTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View vMiddle;

  @NonNull
  public final View vTop;

  /**
   * The argument order matches the field order, and bind passes the views in exactly this order.
   */
  private ImgTextQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivFinger, @NonNull ImageView ivHead, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivSmall, @NonNull TopRoundImageView ivTop,
      @NonNull LinearLayout llContent, @NonNull View tBottom, @NonNull View tTop,
      @NonNull TextView tvContent, @NonNull TextView tvFour, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull View vMiddle, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivFinger = ivFinger;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.ivSmall = ivSmall;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.tBottom = tBottom;
    this.tTop = tTop;
    this.tvContent = tvContent;
    this.tvFour = tvFour;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vMiddle = vMiddle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgTextQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgTextQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided only by attachToParent below. That flag
    // being true requires a non-null parent.
    View root = inflater.inflate(R.layout.img_text_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgTextQrcodeBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the eighteen lookups. After a break it holds the ID of the
    // first missing view, in the order listed here.
    int id;
    missingId: {
      // For example, if iv_qrcode and v_top are both missing, the break happens at the fourth
      // lookup and only iv_qrcode is reported.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // findChildViewById is generic, so a view with this ID that is not a TopRoundImageView fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      TopRoundImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.t_bottom;
      View tBottom = ViewBindings.findChildViewById(rootView, id);
      if (tBottom == null) {
        break missingId;
      }

      id = R.id.t_top;
      View tTop = ViewBindings.findChildViewById(rootView, id);
      if (tTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all the
      // lookups have already passed.
      return new ImgTextQrcodeBinding((FrameLayout) rootView, ivDel, ivFinger, ivHead, ivQrcode,
          ivSmall, ivTop, llContent, tBottom, tTop, tvContent, tvFour, tvLevel, tvName, tvOne,
          tvThree, tvTwo, vMiddle, vTop);
    }
    // getResourceName gives the full resource name of the failing ID, and that name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
