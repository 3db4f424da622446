/*
 * Binds the doctor_edit layout, a LinearLayout root, into one final field per view, so other code
 * can read and change the views without id lookups. inflate builds the tree from the layout and
 * then delegates to bind. bind checks twenty-six ids in a fixed order and reuses the root itself
 * as the container field. Construction happens only after every lookup succeeds, so a binding
 * never exists with a null view, and getRoot returns the same LinearLayout that bind received.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DoctorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayArrow;

  /**
   * Holds the root LinearLayout itself rather than a child, so container and getRoot refer to the
   * same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView editEducationBackground;

  @NonNull
  public final RelativeLayout editLevel;

  @NonNull
  public final ImageView editLevelArrow;

  @NonNull
  public final TextView editLevelContent;

  @NonNull
  public final RelativeLayout editName;

  @NonNull
  public final ImageView editNameArrow;

  @NonNull
  public final TextView editNameAuth;

  /**
   * The only EditText among the fields; the other edit-prefixed fields are RelativeLayouts,
   * ImageViews and TextViews.
   */
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final RelativeLayout editSex;

  @NonNull
  public final ImageView editSexArrow;

  @NonNull
  public final TextView editSexName;

  @NonNull
  public final TextView educationBackgroud;

  /**
   * Typed as plain View, so the layout may use any View subclass for this id without breaking the
   * binding.
   */
  @NonNull
  public final View educationBackgroudLine;

  @NonNull
  public final TextView goodAt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAvatarModify;

  @NonNull
  public final RelativeLayout rlBrithday;

  @NonNull
  public final RelativeLayout rlGoodAt;

  @NonNull
  public final RelativeLayout rlSimpleIntroduce;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tagsGroup;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present; the parameters follow the field order, with container placed after birthdayArrow even
   * though bind resolves it later.
   */
  private DoctorEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView birthday, @NonNull ImageView birthdayArrow, @NonNull LinearLayout container,
      @NonNull TextView editEducationBackground, @NonNull RelativeLayout editLevel,
      @NonNull ImageView editLevelArrow, @NonNull TextView editLevelContent,
      @NonNull RelativeLayout editName, @NonNull ImageView editNameArrow,
      @NonNull TextView editNameAuth, @NonNull EditText editPhone, @NonNull RelativeLayout editSex,
      @NonNull ImageView editSexArrow, @NonNull TextView editSexName,
      @NonNull TextView educationBackgroud, @NonNull View educationBackgroudLine,
      @NonNull TextView goodAt, @NonNull View line, @NonNull TextView phoneText,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlAvatarModify,
      @NonNull RelativeLayout rlBrithday, @NonNull RelativeLayout rlGoodAt,
      @NonNull RelativeLayout rlSimpleIntroduce, @NonNull ScrollView scrollView,
      @NonNull TextView tagsGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.birthdayArrow = birthdayArrow;
    this.container = container;
    this.editEducationBackground = editEducationBackground;
    this.editLevel = editLevel;
    this.editLevelArrow = editLevelArrow;
    this.editLevelContent = editLevelContent;
    this.editName = editName;
    this.editNameArrow = editNameArrow;
    this.editNameAuth = editNameAuth;
    this.editPhone = editPhone;
    this.editSex = editSex;
    this.editSexArrow = editSexArrow;
    this.editSexName = editSexName;
    this.educationBackgroud = educationBackgroud;
    this.educationBackgroudLine = educationBackgroudLine;
    this.goodAt = goodAt;
    this.line = line;
    this.phoneText = phoneText;
    this.rlAddress = rlAddress;
    this.rlAvatarModify = rlAvatarModify;
    this.rlBrithday = rlBrithday;
    this.rlGoodAt = rlGoodAt;
    this.rlSimpleIntroduce = rlSimpleIntroduce;
    this.scrollView = scrollView;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout captured at construction, the same object that bind received and
    // that container holds.
    return rootView;
  }

  @NonNull
  public static DoctorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so layout_ attributes on the root element are
    // ignored and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the returned view equal to
    // the layout's own LinearLayout; attaching through the inflater would return the parent
    // instead and break the cast in bind.
    View root = inflater.inflate(R.layout.doctor_edit, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if avatar and tags_group were
      // both absent the exception would name avatar only; views after the gap are never searched.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_arrow;
      ImageView birthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (birthdayArrow == null) {
        break missingId;
      }

      id = R.id.edit_education_background;
      TextView editEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (editEducationBackground == null) {
        break missingId;
      }

      id = R.id.edit_level;
      // Each result is typed by its assignment, so a view found under this id that is not a
      // RelativeLayout fails with ClassCastException here rather than with the missing-view
      // message.
      RelativeLayout editLevel = ViewBindings.findChildViewById(rootView, id);
      if (editLevel == null) {
        break missingId;
      }

      id = R.id.edit_level_arrow;
      ImageView editLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (editLevelArrow == null) {
        break missingId;
      }

      id = R.id.edit_level_content;
      TextView editLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (editLevelContent == null) {
        break missingId;
      }

      id = R.id.edit_name;
      RelativeLayout editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_name_arrow;
      ImageView editNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (editNameArrow == null) {
        break missingId;
      }

      id = R.id.edit_name_auth;
      TextView editNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (editNameAuth == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_sex;
      RelativeLayout editSex = ViewBindings.findChildViewById(rootView, id);
      if (editSex == null) {
        break missingId;
      }

      id = R.id.edit_sex_arrow;
      ImageView editSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (editSexArrow == null) {
        break missingId;
      }

      id = R.id.edit_sex_name;
      TextView editSexName = ViewBindings.findChildViewById(rootView, id);
      if (editSexName == null) {
        break missingId;
      }

      id = R.id.education_backgroud;
      TextView educationBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (educationBackgroud == null) {
        break missingId;
      }

      id = R.id.education_backgroud_line;
      View educationBackgroudLine = ViewBindings.findChildViewById(rootView, id);
      if (educationBackgroudLine == null) {
        break missingId;
      }

      id = R.id.good_at;
      TextView goodAt = ViewBindings.findChildViewById(rootView, id);
      if (goodAt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast directly, so container is filled without a
      // lookup, and the cast fails if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_avatar_modify;
      RelativeLayout rlAvatarModify = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarModify == null) {
        break missingId;
      }

      id = R.id.rl_brithday;
      RelativeLayout rlBrithday = ViewBindings.findChildViewById(rootView, id);
      if (rlBrithday == null) {
        break missingId;
      }

      id = R.id.rl_good_at;
      RelativeLayout rlGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodAt == null) {
        break missingId;
      }

      id = R.id.rl_simple_introduce;
      RelativeLayout rlSimpleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rlSimpleIntroduce == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_group;
      TextView tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and container end up as
      // the same LinearLayout.
      return new DoctorEditBinding((LinearLayout) rootView, avatar, birthday, birthdayArrow,
          container, editEducationBackground, editLevel, editLevelArrow, editLevelContent,
          editName, editNameArrow, editNameAuth, editPhone, editSex, editSexArrow, editSexName,
          educationBackgroud, educationBackgroudLine, goodAt, line, phoneText, rlAddress,
          rlAvatarModify, rlBrithday, rlGoodAt, rlSimpleIntroduce, scrollView, tagsGroup);
    }
    // getResourceName turns the numeric id into a package:type/name string, so a missing
    // tags_group is reported as com.lannorix.tcmmgr:id/tags_group.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either returns a full binding or throws, so callers need
    // no null check but must let the exception surface or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
