/*
 * Inflates the activity_service_detail layout and binds fifteen child views under its
 * ConstraintLayout root: twelve TextViews, one ImageView and two plain Views. bind checks each id
 * in turn and builds the instance only after all fifteen were found, so every public field is
 * non-null for the life of the binding. Both inflate overloads feed the new root into bind, and a
 * caller holding a layout it inflated itself can call bind directly.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityServiceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceContentName;

  @NonNull
  public final TextView serviceContentNumber;

  @NonNull
  public final TextView serviceContentPay;

  @NonNull
  public final TextView serviceContentPayType;

  @NonNull
  public final TextView serviceContentTime;

  @NonNull
  public final ImageView serviceImg;

  /**
   * Typed as plain View, as is serviceLine2, so only View methods are available on these two
   * without a cast.
   */
  @NonNull
  public final View serviceLine1;

  @NonNull
  public final View serviceLine2;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceTitleName;

  @NonNull
  public final TextView serviceTitleNumber;

  @NonNull
  public final TextView serviceTitlePay;

  @NonNull
  public final TextView serviceTitlePayType;

  @NonNull
  public final TextView serviceTitleTime;

  /**
   * Private, so bind is the only caller, which is how the non-null guarantee on every field is
   * kept.
   */
  private ActivityServiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceContentName, @NonNull TextView serviceContentNumber,
      @NonNull TextView serviceContentPay, @NonNull TextView serviceContentPayType,
      @NonNull TextView serviceContentTime, @NonNull ImageView serviceImg,
      @NonNull View serviceLine1, @NonNull View serviceLine2, @NonNull TextView serviceName,
      @NonNull TextView serviceTitle, @NonNull TextView serviceTitleName,
      @NonNull TextView serviceTitleNumber, @NonNull TextView serviceTitlePay,
      @NonNull TextView serviceTitlePayType, @NonNull TextView serviceTitleTime) {
    this.rootView = rootView;
    this.serviceContentName = serviceContentName;
    this.serviceContentNumber = serviceContentNumber;
    this.serviceContentPay = serviceContentPay;
    this.serviceContentPayType = serviceContentPayType;
    this.serviceContentTime = serviceContentTime;
    this.serviceImg = serviceImg;
    this.serviceLine1 = serviceLine1;
    this.serviceLine2 = serviceLine2;
    this.serviceName = serviceName;
    this.serviceTitle = serviceTitle;
    this.serviceTitleName = serviceTitleName;
    this.serviceTitleNumber = serviceTitleNumber;
    this.serviceTitlePay = serviceTitlePay;
    this.serviceTitlePayType = serviceTitlePayType;
    this.serviceTitleTime = serviceTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without adding it; the addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    // The block label missingId and the later String missingId live in separate namespaces, so
    // reusing the name compiles; each break jumps straight to the message lookup below.
    missingId: {
      id = R.id.service_content_name;
      TextView serviceContentName = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentName == null) {
        break missingId;
      }

      id = R.id.service_content_number;
      TextView serviceContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentNumber == null) {
        break missingId;
      }

      id = R.id.service_content_pay;
      TextView serviceContentPay = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentPay == null) {
        break missingId;
      }

      // Ids keep the layout's exact spelling, so service_content_payType keeps its capital T; a
      // rename in the layout must be matched here.
      id = R.id.service_content_payType;
      TextView serviceContentPayType = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentPayType == null) {
        break missingId;
      }

      id = R.id.service_content_time;
      TextView serviceContentTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentTime == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not an ImageView
      // throws ClassCastException at this assignment rather than producing the missing-view
      // message.
      id = R.id.service_img;
      ImageView serviceImg = ViewBindings.findChildViewById(rootView, id);
      if (serviceImg == null) {
        break missingId;
      }

      id = R.id.service_line1;
      View serviceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine1 == null) {
        break missingId;
      }

      id = R.id.service_line2;
      View serviceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceLine2 == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_title_name;
      TextView serviceTitleName = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleName == null) {
        break missingId;
      }

      id = R.id.service_title_number;
      TextView serviceTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleNumber == null) {
        break missingId;
      }

      id = R.id.service_title_pay;
      TextView serviceTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitlePay == null) {
        break missingId;
      }

      id = R.id.service_title_payType;
      TextView serviceTitlePayType = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitlePayType == null) {
        break missingId;
      }

      id = R.id.service_title_time;
      TextView serviceTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the layout's top view is of another type.
      return new ActivityServiceDetailBinding((ConstraintLayout) rootView, serviceContentName,
          serviceContentNumber, serviceContentPay, serviceContentPayType, serviceContentTime,
          serviceImg, serviceLine1, serviceLine2, serviceName, serviceTitle, serviceTitleName,
          serviceTitleNumber, serviceTitlePay, serviceTitlePayType, serviceTitleTime);
    }
    // Example: if service_img and service_title are both missing, the checks stop at service_img,
    // so id holds R.id.service_img and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
