/*
 * Binds the activity_edit_address layout, a ConstraintLayout holding address-editing inputs,
 * layouts, a checkbox, a card and a ListView. inflate creates the tree and passes it to bind. bind
 * looks up sixteen views one after another in a fixed order, and stops at the first that is
 * absent. The root itself fills contentLayout instead of a lookup, so the binding carries the same
 * root twice. Each field is final and tied to the tree bind received.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.MarqueTextView;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is ac_btn_identify. It is typed as TextView, so any TextView
   * subclass is accepted.
   */
  @NonNull
  public final TextView identifyButton;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Filled from ac_edt_info. The three fields below are the LinearLayout containers found under
   * ac_edt_name_layout, ac_edt_phone_layout and ac_edt_title.
   */
  @NonNull
  public final EditText infoEditText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Filled from ac_msg_tv and typed as MarqueTextView, so the layout must use that class for the
   * assignment to succeed.
   */
  @NonNull
  public final MarqueTextView messageText;

  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText detailAddressEdit;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from lv_address.
   */
  @NonNull
  public final ListView addressList;

  /**
   * Filled from tv_address; chooseText below comes from tv_choose.
   */
  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final TextView chooseText;

  private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView identifyButton, @NonNull TextView clearText,
      @NonNull LinearLayout addressLayout, @NonNull EditText infoEditText,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout titleLayout, @NonNull MarqueTextView messageText,
      @NonNull CheckBox saveCheckBox, @NonNull CardView cardView,
      @NonNull AppCompatEditText detailAddressEdit, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatEditText phoneEdit, @NonNull ConstraintLayout contentLayout,
      @NonNull ListView addressList, @NonNull AppCompatTextView addressText,
      @NonNull TextView chooseText) {
    this.rootView = rootView;
    this.identifyButton = identifyButton;
    this.clearText = clearText;
    this.addressLayout = addressLayout;
    this.infoEditText = infoEditText;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.titleLayout = titleLayout;
    this.messageText = messageText;
    this.saveCheckBox = saveCheckBox;
    this.cardView = cardView;
    this.detailAddressEdit = detailAddressEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.contentLayout = contentLayout;
    this.addressList = addressList;
    this.addressText = addressText;
    this.chooseText = chooseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. addView attaches the
    // view when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order of the fields. id is set just before each one, so a null result
    // breaks out with the id of that view. If both ac_clear_tv and edit_phone are absent, only
    // ac_clear_tv is reported because it is checked first.
    missingId: {
      id = R.id.ac_btn_identify;
      TextView identifyButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyButton == null) {
        break missingId;
      }

      id = R.id.ac_clear_tv;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.ac_edt_address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ac_edt_info;
      EditText infoEditText = ViewBindings.findChildViewById(rootView, id);
      if (infoEditText == null) {
        break missingId;
      }

      id = R.id.ac_edt_name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ac_edt_phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ac_edt_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ac_msg_tv;
      MarqueTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ac_save_cb;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.cdv_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_detail_address;
      AppCompatEditText detailAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressEdit == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out, and id keeps R.id.edit_phone until the next
      // assignment. The cast happens at this point, so a root that is not a ConstraintLayout
      // throws ClassCastException before lv_address is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.lv_address;
      ListView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // three AppCompatEditText inputs, so swapping two would still compile but bind the wrong
      // views.
      return new ActivityEditAddressBinding((ConstraintLayout) rootView, identifyButton, clearText,
          addressLayout, infoEditText, nameLayout, phoneLayout, titleLayout, messageText,
          saveCheckBox, cardView, detailAddressEdit, nameEdit, phoneEdit, contentLayout, addressList,
          addressText, chooseText);
    }
    // getResourceName gives the package:type/name form of id; for edit_name that is the resource
    // name of R.id.edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
