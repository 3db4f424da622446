/*
 * Holds typed references to the views of the view_patient_header_fixed layout, whose root is a
 * LinearLayout. A caller gets an instance from one of the inflate methods, which inflate that
 * layout and pass its root to bind, or calls bind directly on a view that already has this layout.
 * bind looks up ten children by id in a fixed order and also takes the root itself as llRoot. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class ViewPatientHeaderFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView gvBtFour;

  @NonNull
  public final NoScrollGridView gvBtThree;

  @NonNull
  public final NoScrollGridView gvBtTwo;

  @NonNull
  public final ImageView ivMsgSetting;

  @NonNull
  public final LinearLayout llAllType;

  /**
   * Typed as EmptyView; if the view with id ll_empty_patient is of another class, the assignment
   * in bind raises a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EmptyView llEmptyPatient;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so this field
   * can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final ListViewForScrollView lvBtOne;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPrescriptionRecord;

  /**
   * Private, so bind is the only caller, and it calls this only after all ten lookups returned
   * non-null views.
   */
  private ViewPatientHeaderFixedBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView gvBtFour, @NonNull NoScrollGridView gvBtThree,
      @NonNull NoScrollGridView gvBtTwo, @NonNull ImageView ivMsgSetting,
      @NonNull LinearLayout llAllType, @NonNull EmptyView llEmptyPatient,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llMainContent,
      @NonNull ListViewForScrollView lvBtOne, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvPrescriptionRecord) {
    this.rootView = rootView;
    this.gvBtFour = gvBtFour;
    this.gvBtThree = gvBtThree;
    this.gvBtTwo = gvBtTwo;
    this.ivMsgSetting = ivMsgSetting;
    this.llAllType = llAllType;
    this.llEmptyPatient = llEmptyPatient;
    this.llRoot = llRoot;
    this.llMainContent = llMainContent;
    this.lvBtOne = lvBtOne;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPrescriptionRecord = tvPrescriptionRecord;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the same object as llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
   * and nothing is attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewPatientHeaderFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout params, with attach false; attaching is
   * done below by addView and only when attachToParent is true. parent must be non-null in that
   * case.
   */
  @NonNull
  public static ViewPatientHeaderFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_patient_header_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: the casts at the end raise ClassCastException for any other
   * root type, but only after all ten lookups have succeeded.
   */
  @NonNull
  public static ViewPatientHeaderFixedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if gv_bt_two and lv_bt_one are
      // both absent, the block is left at gv_bt_two, and that is the name in the message.
      id = R.id.gv_bt_four;
      NoScrollGridView gvBtFour = ViewBindings.findChildViewById(rootView, id);
      if (gvBtFour == null) {
        break missingId;
      }

      id = R.id.gv_bt_three;
      NoScrollGridView gvBtThree = ViewBindings.findChildViewById(rootView, id);
      if (gvBtThree == null) {
        break missingId;
      }

      id = R.id.gv_bt_two;
      NoScrollGridView gvBtTwo = ViewBindings.findChildViewById(rootView, id);
      if (gvBtTwo == null) {
        break missingId;
      }

      id = R.id.iv_msg_setting;
      ImageView ivMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSetting == null) {
        break missingId;
      }

      id = R.id.ll_all_type;
      LinearLayout llAllType = ViewBindings.findChildViewById(rootView, id);
      if (llAllType == null) {
        break missingId;
      }

      id = R.id.ll_empty_patient;
      EmptyView llEmptyPatient = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyPatient == null) {
        break missingId;
      }

      // No id is assigned here, because the root is cast rather than searched for; id still holds
      // ll_empty_patient, but it is reassigned before the next possible break.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.lv_bt_one;
      ListViewForScrollView lvBtOne = ViewBindings.findChildViewById(rootView, id);
      if (lvBtOne == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_prescription_record;
      TextView tvPrescriptionRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionRecord == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot.
      return new ViewPatientHeaderFixedBinding((LinearLayout) rootView, gvBtFour, gvBtThree,
          gvBtTwo, ivMsgSetting, llAllType, llEmptyPatient, llRoot, llMainContent, lvBtOne,
          tvMessageTitle, tvPrescriptionRecord);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of the
    // form package:id/gv_bt_two for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
