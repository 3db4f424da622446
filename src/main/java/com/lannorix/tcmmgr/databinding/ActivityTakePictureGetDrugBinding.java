/*
 * Binds the activity_take_picture_get_drug layout: the inflate overloads build the view tree and
 * pass its root to bind, which looks up 28 child views by id, one after another. It then either
 * returns an object holding all of them with the LinearLayout root, or throws a
 * NullPointerException naming the first id it could not find. Lookups run in id-name order while
 * the constructor takes its arguments in another order, so the two lists must be kept in step by
 * hand. Each field reference is final and set once in the constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.SupportEditImageView;

public final class ActivityTakePictureGetDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final AppCompatTextView callServiceText;

  @NonNull
  public final ImageView carefullyChosenImage;

  @NonNull
  public final AppCompatTextView chosenPharmacyText;

  @NonNull
  public final TextView commentTagText;

  /**
   * Found under the id cb_protocol; field name and id differ, so trace it in the layout by the id.
   */
  @NonNull
  public final AppCompatCheckBox protocolCheckBox;

  /**
   * Bound from the id eidt_content exactly as spelled; renaming the layout id without changing
   * bind breaks the R.id reference.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final TextView countTitle1Text;

  @NonNull
  public final TextView countTitle2Text;

  @NonNull
  public final TextView countTitle3Text;

  @NonNull
  public final EditText dayCountEdit;

  @NonNull
  public final ImageView dayMinusImage;

  @NonNull
  public final ImageView dayPlusImage;

  /**
   * Typed as plain View, so any view class placed at view_divider satisfies its lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Unlike the other three edit fields, which are EditText, this one is typed AppCompatEditText,
   * so the view at et_price must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText priceEdit;

  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final AppCompatTextView paymentText;

  @NonNull
  public final AppCompatTextView paymentTitleText;

  @NonNull
  public final LinearLayout pharmacyLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceTipText;

  @NonNull
  public final AppCompatTextView priceUnitText;

  @NonNull
  public final AppCompatTextView protocolText;

  @NonNull
  public final ImageView minusImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final SupportEditImageView supportImage;

  @NonNull
  public final TextView takePictureHintText;

  /**
   * Arguments are positional and many share a type (three EditText, several TextView and
   * AppCompatTextView), so swapping two of the same type in a call still compiles but wires fields
   * to the wrong views.
   */
  private ActivityTakePictureGetDrugBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomButton, @NonNull AppCompatTextView callServiceText,
      @NonNull ImageView carefullyChosenImage, @NonNull AppCompatTextView chosenPharmacyText,
      @NonNull TextView commentTagText, @NonNull AppCompatCheckBox protocolCheckBox,
      @NonNull EditText contentEdit, @NonNull EditText countEdit, @NonNull TextView countTitle1Text,
      @NonNull TextView countTitle2Text, @NonNull TextView countTitle3Text,
      @NonNull EditText dayCountEdit, @NonNull ImageView dayMinusImage,
      @NonNull ImageView dayPlusImage, @NonNull View dividerView, @NonNull AppCompatEditText priceEdit,
      @NonNull RelativeLayout paymentLayout, @NonNull AppCompatTextView paymentText,
      @NonNull AppCompatTextView paymentTitleText, @NonNull LinearLayout pharmacyLayout,
      @NonNull RelativeLayout priceLayout, @NonNull AppCompatTextView priceTipText,
      @NonNull AppCompatTextView priceUnitText, @NonNull AppCompatTextView protocolText,
      @NonNull ImageView minusImage, @NonNull ImageView plusImage,
      @NonNull SupportEditImageView supportImage, @NonNull TextView takePictureHintText) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.callServiceText = callServiceText;
    this.carefullyChosenImage = carefullyChosenImage;
    this.chosenPharmacyText = chosenPharmacyText;
    this.commentTagText = commentTagText;
    this.protocolCheckBox = protocolCheckBox;
    this.contentEdit = contentEdit;
    this.countEdit = countEdit;
    this.countTitle1Text = countTitle1Text;
    this.countTitle2Text = countTitle2Text;
    this.countTitle3Text = countTitle3Text;
    this.dayCountEdit = dayCountEdit;
    this.dayMinusImage = dayMinusImage;
    this.dayPlusImage = dayPlusImage;
    this.dividerView = dividerView;
    this.priceEdit = priceEdit;
    this.paymentLayout = paymentLayout;
    this.paymentText = paymentText;
    this.paymentTitleText = paymentTitleText;
    this.pharmacyLayout = pharmacyLayout;
    this.priceLayout = priceLayout;
    this.priceTipText = priceTipText;
    this.priceUnitText = priceUnitText;
    this.protocolText = protocolText;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.supportImage = supportImage;
    this.takePictureHintText = takePictureHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePictureGetDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePictureGetDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because inflating with attach true returns the parent instead of
    // this layout's top view; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_take_picture_get_drug, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePictureGetDrugBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: if bottom_button is found but cb_protocol is not, control leaves here with id equal
    // to R.id.cb_protocol and the remaining 26 lookups never run, so only that first missing id is
    // reported even when later ones are missing too.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById returns the type of the local it is assigned to, so a view of another
      // class at an id throws ClassCastException on assignment rather than yielding null.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      AppCompatCheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.eidt_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText countEdit = ViewBindings.findChildViewById(rootView, id);
      if (countEdit == null) {
        break missingId;
      }

      id = R.id.et_day_count;
      EditText dayCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (dayCountEdit == null) {
        break missingId;
      }

      id = R.id.et_price;
      // The view at et_price must be an AppCompatEditText or subclass for this assignment to
      // succeed.
      AppCompatEditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.iv_carefully_chosen;
      ImageView carefullyChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (carefullyChosenImage == null) {
        break missingId;
      }

      id = R.id.iv_day_minus;
      ImageView dayMinusImage = ViewBindings.findChildViewById(rootView, id);
      if (dayMinusImage == null) {
        break missingId;
      }

      id = R.id.iv_day_plus;
      ImageView dayPlusImage = ViewBindings.findChildViewById(rootView, id);
      if (dayPlusImage == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.ll_pharmacy;
      LinearLayout pharmacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_payment;
      RelativeLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.support_image;
      // The view at support_image must be a SupportEditImageView or subclass for this assignment
      // to succeed.
      SupportEditImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.take_picture_hint;
      TextView takePictureHintText = ViewBindings.findChildViewById(rootView, id);
      if (takePictureHintText == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      AppCompatTextView callServiceText = ViewBindings.findChildViewById(rootView, id);
      if (callServiceText == null) {
        break missingId;
      }

      id = R.id.tv_chosen_pharmacy;
      AppCompatTextView chosenPharmacyText = ViewBindings.findChildViewById(rootView, id);
      if (chosenPharmacyText == null) {
        break missingId;
      }

      id = R.id.tv_comment_tag;
      TextView commentTagText = ViewBindings.findChildViewById(rootView, id);
      if (commentTagText == null) {
        break missingId;
      }

      id = R.id.tv_count_title1;
      TextView countTitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (countTitle1Text == null) {
        break missingId;
      }

      id = R.id.tv_count_title2;
      TextView countTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (countTitle2Text == null) {
        break missingId;
      }

      id = R.id.tv_count_title3;
      TextView countTitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (countTitle3Text == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      AppCompatTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      AppCompatTextView paymentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      AppCompatTextView priceTipText = ViewBindings.findChildViewById(rootView, id);
      if (priceTipText == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      AppCompatTextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      // view_divider is the last lookup; reaching the constructor call below means all 28 ids
      // resolved.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This argument list follows the constructor's parameter order, not the lookup order above,
      // and the cast requires the layout's top view to be a LinearLayout.
      return new ActivityTakePictureGetDrugBinding((LinearLayout) rootView, bottomButton,
          callServiceText, carefullyChosenImage, chosenPharmacyText, commentTagText,
          protocolCheckBox, contentEdit, countEdit, countTitle1Text, countTitle2Text,
          countTitle3Text, dayCountEdit, dayMinusImage, dayPlusImage, dividerView, priceEdit,
          paymentLayout, paymentText, paymentTitleText, pharmacyLayout, priceLayout, priceTipText,
          priceUnitText, protocolText, minusImage, plusImage, supportImage, takePictureHintText);
    }
    // getResourceName gives the id's package:id/name form, so for example a missing cb_protocol is
    // reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
