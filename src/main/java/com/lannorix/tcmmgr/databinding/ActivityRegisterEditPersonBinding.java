/*
 * Binds the views of the activity_register_edit_person layout to typed fields: a ConstraintLayout
 * root and twenty required children. These are a Button, a CardView, two RadioButtons, a
 * RadioGroup, a RecyclerView, three EditTexts, ten TextViews and one plain View. The inflate
 * overloads build the tree and hand it to bind, and bind can also wrap a tree that already exists.
 * bind checks the children one at a time in a fixed order and builds the object only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityRegisterEditPersonBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and NonNull because the constructor is reached only after all
   * twenty lookups have returned a view.
   */
  @NonNull
  public final Button btnPrescription;

  @NonNull
  public final CardView cdvView;

  /**
   * The two RadioButtons and rgSexGroup are separate required lookups, so each must carry its own
   * id in the layout.
   */
  @NonNull
  public final RadioButton editPSexMan;

  @NonNull
  public final RadioButton editPSexWoman;

  @NonNull
  public final EditText edtNewRgName;

  @NonNull
  public final EditText edtNewRgPhone;

  /**
   * Declared as a plain View, so the view with this id may be any widget type and can only fail by
   * being absent.
   */
  @NonNull
  public final View mergeLine;

  @NonNull
  public final RadioGroup rgSexGroup;

  /**
   * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager, so the
   * caller must supply them before it can show items.
   */
  @NonNull
  public final RecyclerView rvAutoInfo;

  @NonNull
  public final TextView tvNewRgAge;

  @NonNull
  public final TextView tvNewRgChoosePatient;

  @NonNull
  public final TextView tvNewRgInfoTitle;

  @NonNull
  public final TextView tvNewRgName;

  @NonNull
  public final TextView tvNewRgPhone;

  @NonNull
  public final TextView tvNewRgSex;

  /**
   * Typed as EditText, so the view under tv_new_rg_year must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvNewRgYear;

  /**
   * Each of the four tvRedPoint fields has its own id, and a layout missing any one of them fails
   * binding.
   */
  @NonNull
  public final TextView tvRedPoint1;

  @NonNull
  public final TextView tvRedPoint2;

  @NonNull
  public final TextView tvRedPoint3;

  @NonNull
  public final TextView tvRedPoint4;

  /**
   * Private, so instances come only from bind; the twenty-one arguments are stored as given, in
   * bind's order.
   */
  private ActivityRegisterEditPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrescription, @NonNull CardView cdvView,
      @NonNull RadioButton editPSexMan, @NonNull RadioButton editPSexWoman,
      @NonNull EditText edtNewRgName, @NonNull EditText edtNewRgPhone, @NonNull View mergeLine,
      @NonNull RadioGroup rgSexGroup, @NonNull RecyclerView rvAutoInfo, @NonNull TextView tvNewRgAge,
      @NonNull TextView tvNewRgChoosePatient, @NonNull TextView tvNewRgInfoTitle,
      @NonNull TextView tvNewRgName, @NonNull TextView tvNewRgPhone, @NonNull TextView tvNewRgSex,
      @NonNull EditText tvNewRgYear, @NonNull TextView tvRedPoint1, @NonNull TextView tvRedPoint2,
      @NonNull TextView tvRedPoint3, @NonNull TextView tvRedPoint4) {
    this.rootView = rootView;
    this.btnPrescription = btnPrescription;
    this.cdvView = cdvView;
    this.editPSexMan = editPSexMan;
    this.editPSexWoman = editPSexWoman;
    this.edtNewRgName = edtNewRgName;
    this.edtNewRgPhone = edtNewRgPhone;
    this.mergeLine = mergeLine;
    this.rgSexGroup = rgSexGroup;
    this.rvAutoInfo = rvAutoInfo;
    this.tvNewRgAge = tvNewRgAge;
    this.tvNewRgChoosePatient = tvNewRgChoosePatient;
    this.tvNewRgInfoTitle = tvNewRgInfoTitle;
    this.tvNewRgName = tvNewRgName;
    this.tvNewRgPhone = tvNewRgPhone;
    this.tvNewRgSex = tvNewRgSex;
    this.tvNewRgYear = tvNewRgYear;
    this.tvRedPoint1 = tvRedPoint1;
    this.tvRedPoint2 = tvRedPoint2;
    this.tvRedPoint3 = tvRedPoint3;
    this.tvRedPoint4 = tvRedPoint4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEditPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; attach is forced to false so the
    // returned tree's root is the layout's own root, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.activity_register_edit_person, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required id fails here, before
    // the caller sees a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEditPersonBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break reports the id that failed. The order
      // below is fixed, so only the first absent view is named.
      id = R.id.btn_prescription;
      Button btnPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnPrescription == null) {
        break missingId;
      }

      id = R.id.cdv_view;
      // The CardView type comes from the assignment; a view with this id of another type throws
      // ClassCastException rather than giving null.
      CardView cdvView = ViewBindings.findChildViewById(rootView, id);
      if (cdvView == null) {
        break missingId;
      }

      id = R.id.edit_p_sex_man;
      RadioButton editPSexMan = ViewBindings.findChildViewById(rootView, id);
      if (editPSexMan == null) {
        break missingId;
      }

      id = R.id.edit_p_sex_woman;
      RadioButton editPSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (editPSexWoman == null) {
        break missingId;
      }

      id = R.id.edt_new_rg_name;
      EditText edtNewRgName = ViewBindings.findChildViewById(rootView, id);
      if (edtNewRgName == null) {
        break missingId;
      }

      id = R.id.edt_new_rg_phone;
      EditText edtNewRgPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtNewRgPhone == null) {
        break missingId;
      }

      id = R.id.merge_line;
      // Any View type satisfies this lookup, so the null check is the only way it can fail.
      View mergeLine = ViewBindings.findChildViewById(rootView, id);
      if (mergeLine == null) {
        break missingId;
      }

      id = R.id.rg_sex_group;
      RadioGroup rgSexGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgSexGroup == null) {
        break missingId;
      }

      id = R.id.rv_auto_info;
      RecyclerView rvAutoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_age;
      TextView tvNewRgAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgAge == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_choose_patient;
      TextView tvNewRgChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgChoosePatient == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_info_title;
      TextView tvNewRgInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_name;
      TextView tvNewRgName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgName == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_phone;
      TextView tvNewRgPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgPhone == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_sex;
      TextView tvNewRgSex = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgSex == null) {
        break missingId;
      }

      id = R.id.tv_new_rg_year;
      // This lookup expects an EditText; a plain TextView under tv_new_rg_year would throw
      // ClassCastException here.
      EditText tvNewRgYear = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRgYear == null) {
        break missingId;
      }

      id = R.id.tv_red_point1;
      TextView tvRedPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_red_point2;
      TextView tvRedPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_red_point3;
      TextView tvRedPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint3 == null) {
        break missingId;
      }

      // This is the last check. Only when it passes has every field a non-null view and the
      // constructor can run.
      id = R.id.tv_red_point4;
      TextView tvRedPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // child lookups have passed.
      return new ActivityRegisterEditPersonBinding((ConstraintLayout) rootView, btnPrescription,
          cdvView, editPSexMan, editPSexWoman, edtNewRgName, edtNewRgPhone, mergeLine, rgSexGroup,
          rvAutoInfo, tvNewRgAge, tvNewRgChoosePatient, tvNewRgInfoTitle, tvNewRgName, tvNewRgPhone,
          tvNewRgSex, tvNewRgYear, tvRedPoint1, tvRedPoint2, tvRedPoint3, tvRedPoint4);
    }
    // Reached only via break. For example, if tv_red_point3 is absent while every earlier id was
    // found, the message ends in <package>:id/tv_red_point3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
