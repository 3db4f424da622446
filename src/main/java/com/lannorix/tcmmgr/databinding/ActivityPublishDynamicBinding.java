/*
 * Inflates or binds R.layout.activity_publish_dynamic and holds its LinearLayout root plus four
 * children: an EditText, a GridViewAdd, a ListViewForScrollView and a SwitchItemView. Callers
 * reach the root through getRoot and the children through the final public fields. bind checks the
 * ids in the order edit_dynamic_content, grid_photos, lv_public, notify_patient, and throws a
 * NullPointerException naming the first one absent. A successful binding therefore always carries
 * four non-null children.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.dynamiic.GridViewAdd;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the private constructor and never reassigned.
   */
  @NonNull
  public final EditText editDynamicContent;

  @NonNull
  public final GridViewAdd gridPhotos;

  @NonNull
  public final ListViewForScrollView lvPublic;

  @NonNull
  public final SwitchItemView notifyPatient;

  private ActivityPublishDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDynamicContent, @NonNull GridViewAdd gridPhotos,
      @NonNull ListViewForScrollView lvPublic, @NonNull SwitchItemView notifyPatient) {
    this.rootView = rootView;
    this.editDynamicContent = editDynamicContent;
    this.gridPhotos = gridPhotos;
    this.lvPublic = lvPublic;
    this.notifyPatient = notifyPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params during inflation. The root is
   * attached afterward with addView when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups use the custom view classes as their static types, so an id bound to a different
   * view class in the layout fails at that assignment with ClassCastException.
   */
  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edit_dynamic_content;
      EditText editDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (editDynamicContent == null) {
        break missingId;
      }

      id = R.id.grid_photos;
      GridViewAdd gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = R.id.lv_public;
      ListViewForScrollView lvPublic = ViewBindings.findChildViewById(rootView, id);
      if (lvPublic == null) {
        break missingId;
      }

      id = R.id.notify_patient;
      SwitchItemView notifyPatient = ViewBindings.findChildViewById(rootView, id);
      if (notifyPatient == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPublishDynamicBinding((LinearLayout) rootView, editDynamicContent,
          gridPhotos, lvPublic, notifyPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
