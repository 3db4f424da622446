/*
 * Connects the views of the registration detail layout to typed, public final fields, so callers
 * can reach them without repeated findViewById calls. Both inflate overloads inflate
 * R.layout.activity_registration_detail and pass the root to bind. bind looks up each required
 * child by id, in field order, and builds an instance only when every lookup succeeds. If a lookup
 * fails, it stops at that view and throws with its resource name. Instances never change after
 * construction, so one binding can be kept for the life of its view tree.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityRegistrationDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed LinearLayout because bind casts
   * the root view to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets each public field exactly once. bind calls the constructor only after
   * every lookup has returned a view, so no field of a built instance is null.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView ageTitle;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView numTitle;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderOrigin;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView originTitle;

  @NonNull
  public final TextView patientAge;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientPhone;

  @NonNull
  public final TextView patientSex;

  @NonNull
  public final TextView patientStatus;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView reTitle;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitle;

  /**
   * The background pieces are held as plain View. Only View methods are available on them without
   * a cast, and bind looks them up with the same static type.
   */
  @NonNull
  public final View bg1Part1;

  @NonNull
  public final View bg1Part2;

  @NonNull
  public final View bg1Part3;

  @NonNull
  public final View bg1Part4;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg2Part1;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg3Part1;

  @NonNull
  public final View bg4;

  @NonNull
  public final View bg5;

  @NonNull
  public final View bg6;

  @NonNull
  public final View bg7;

  @NonNull
  public final View bg8;

  @NonNull
  public final View bg9;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position.
   * Swapping two neighbouring TextView parameters here or in the bind call still compiles, but it
   * silently wires each field to the other view.
   */
  private ActivityRegistrationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull TextView addressText,
      @NonNull TextView addressTitle, @NonNull TextView ageTitle, @NonNull TextView codeTitle,
      @NonNull TextView dateTitle, @NonNull TextView doctorName, @NonNull TextView doctorTitle,
      @NonNull TextView infoTitle, @NonNull TextView nameTitle, @NonNull TextView numTitle,
      @NonNull TextView numberText, @NonNull TextView orderNum, @NonNull TextView orderOrigin,
      @NonNull TextView orderTime, @NonNull TextView orderTitle, @NonNull TextView originTitle,
      @NonNull TextView patientAge, @NonNull TextView patientName, @NonNull TextView patientPhone,
      @NonNull TextView patientSex, @NonNull TextView patientStatus, @NonNull TextView phoneTitle,
      @NonNull TextView reTitle, @NonNull TextView sexTitle, @NonNull TextView statusTitle,
      @NonNull TextView timeText, @NonNull TextView timeTitle, @NonNull View bg1Part1,
      @NonNull View bg1Part2, @NonNull View bg1Part3, @NonNull View bg1Part4, @NonNull View bg2,
      @NonNull View bg2Part1, @NonNull View bg3, @NonNull View bg3Part1, @NonNull View bg4,
      @NonNull View bg5, @NonNull View bg6, @NonNull View bg7, @NonNull View bg8,
      @NonNull View bg9) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.ageTitle = ageTitle;
    this.codeTitle = codeTitle;
    this.dateTitle = dateTitle;
    this.doctorName = doctorName;
    this.doctorTitle = doctorTitle;
    this.infoTitle = infoTitle;
    this.nameTitle = nameTitle;
    this.numTitle = numTitle;
    this.numberText = numberText;
    this.orderNum = orderNum;
    this.orderOrigin = orderOrigin;
    this.orderTime = orderTime;
    this.orderTitle = orderTitle;
    this.originTitle = originTitle;
    this.patientAge = patientAge;
    this.patientName = patientName;
    this.patientPhone = patientPhone;
    this.patientSex = patientSex;
    this.patientStatus = patientStatus;
    this.phoneTitle = phoneTitle;
    this.reTitle = reTitle;
    this.sexTitle = sexTitle;
    this.statusTitle = statusTitle;
    this.timeText = timeText;
    this.timeTitle = timeTitle;
    this.bg1Part1 = bg1Part1;
    this.bg1Part2 = bg1Part2;
    this.bg1Part3 = bg1Part3;
    this.bg1Part4 = bg1Part4;
    this.bg2 = bg2;
    this.bg2Part1 = bg2Part1;
    this.bg3 = bg3;
    this.bg3Part1 = bg3Part1;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.bg7 = bg7;
    this.bg8 = bg8;
    this.bg9 = bg9;
  }

  /**
   * Satisfies the ViewBinding contract with a covariant LinearLayout return. The result is the
   * same object that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With no parent, the layout_ attributes on the
   * root element have nothing to build LayoutParams from, so the caller must supply them when
   * adding the root somewhere.
   */
  @NonNull
  public static ActivityRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the root needs LayoutParams from a real container, as in a fragment or
   * list item. Pass attachToParent true only when the caller wants the root added to parent
   * immediately.
   */
  @NonNull
  public static ActivityRegistrationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent is still
    // used to build the root's LayoutParams, and LayoutInflater returns the layout's own root
    // instead of the parent. Because of this, bind below receives the LinearLayout it expects
    // rather than the container.
    View root = inflater.inflate(R.layout.activity_registration_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The view is added only after inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that was already inflated from this layout by other means. It
   * throws NullPointerException when a required child is absent and ClassCastException when
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityRegistrationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block ends in a return, so it never finishes normally. The only way past it is a break,
    // and that happens only when a view is missing, which makes the code after the block a pure
    // error path.
    missingId: {
      id = R.id.guide_left;
      // findChildViewById searches the children below rootView and returns null when no view has
      // the id. Its generic result is cast to the declared variable type here, so a view with the
      // right id but an unexpected class fails with ClassCastException on this line instead of
      // returning null.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      // tv_address also appears in the registration list layout. Lookups only search below this
      // rootView, so a view from the other screen is never matched by mistake.
      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_title;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_title;
      TextView doctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (doctorTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_title;
      TextView numTitle = ViewBindings.findChildViewById(rootView, id);
      if (numTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_origin;
      TextView orderOrigin = ViewBindings.findChildViewById(rootView, id);
      if (orderOrigin == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_title;
      TextView originTitle = ViewBindings.findChildViewById(rootView, id);
      if (originTitle == null) {
        break missingId;
      }

      id = R.id.tv_patient_age;
      TextView patientAge = ViewBindings.findChildViewById(rootView, id);
      if (patientAge == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.tv_patient_phone;
      TextView patientPhone = ViewBindings.findChildViewById(rootView, id);
      if (patientPhone == null) {
        break missingId;
      }

      id = R.id.tv_patient_sex;
      TextView patientSex = ViewBindings.findChildViewById(rootView, id);
      if (patientSex == null) {
        break missingId;
      }

      id = R.id.tv_patient_status;
      TextView patientStatus = ViewBindings.findChildViewById(rootView, id);
      if (patientStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_re_title;
      TextView reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The background lookups follow the same all-or-nothing rule as the text fields. One missing
      // decorative view aborts the whole bind even though no text would be affected.
      id = R.id.v_bg1_p1;
      View bg1Part1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1Part1 == null) {
        break missingId;
      }

      id = R.id.v_bg1_p2;
      View bg1Part2 = ViewBindings.findChildViewById(rootView, id);
      if (bg1Part2 == null) {
        break missingId;
      }

      id = R.id.v_bg1_p3;
      View bg1Part3 = ViewBindings.findChildViewById(rootView, id);
      if (bg1Part3 == null) {
        break missingId;
      }

      id = R.id.v_bg1_p4;
      View bg1Part4 = ViewBindings.findChildViewById(rootView, id);
      if (bg1Part4 == null) {
        break missingId;
      }

      id = R.id.v_bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.v_bg2_p1;
      View bg2Part1 = ViewBindings.findChildViewById(rootView, id);
      if (bg2Part1 == null) {
        break missingId;
      }

      id = R.id.v_bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.v_bg3_p1;
      View bg3Part1 = ViewBindings.findChildViewById(rootView, id);
      if (bg3Part1 == null) {
        break missingId;
      }

      id = R.id.v_bg4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.v_bg5;
      View bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.v_bg6;
      View bg6 = ViewBindings.findChildViewById(rootView, id);
      if (bg6 == null) {
        break missingId;
      }

      id = R.id.v_bg7;
      View bg7 = ViewBindings.findChildViewById(rootView, id);
      if (bg7 == null) {
        break missingId;
      }

      id = R.id.v_bg8;
      View bg8 = ViewBindings.findChildViewById(rootView, id);
      if (bg8 == null) {
        break missingId;
      }

      id = R.id.v_bg9;
      View bg9 = ViewBindings.findChildViewById(rootView, id);
      if (bg9 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Arguments are passed in the same order as the
      // lookups and as the constructor parameters.
      return new ActivityRegistrationDetailBinding((LinearLayout) rootView, guideLeft, guideRight,
          addressText, addressTitle, ageTitle, codeTitle, dateTitle, doctorName, doctorTitle,
          infoTitle, nameTitle, numTitle, numberText, orderNum, orderOrigin, orderTime, orderTitle,
          originTitle, patientAge, patientName, patientPhone, patientSex, patientStatus,
          phoneTitle, reTitle, sexTitle, statusTitle, timeText, timeTitle, bg1Part1, bg1Part2,
          bg1Part3, bg1Part4, bg2, bg2Part1, bg3, bg3Part1, bg4, bg5, bg6, bg7, bg8, bg9);
    }
    // id still holds the value from the lookup that broke out. For example, if both guides exist
    // but tv_address does not, id equals R.id.tv_address, and getResourceName returns the
    // package:type/entry form, such as com.lannorix.tcmmgr:id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, carrying the resource name from the previous line so the
    // failing view can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
