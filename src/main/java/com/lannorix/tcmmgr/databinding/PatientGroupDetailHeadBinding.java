/*
 * Binds the patient_group_detail_head layout: a RelativeLayout root with an EditText, an
 * ImageView, two RelativeLayout children and two TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves all six children by id in a fixed order and
 * throws NullPointerException naming the first one absent. When all six are found, bind builds the
 * holder around the root.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class PatientGroupDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A child RelativeLayout found by id, separate from the root even though it shares the root's
   * type.
   */
  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvTitle;

  private PatientGroupDetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etGroupName, @NonNull ImageView ivAdd, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlName, @NonNull TextView tvAddTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.ivAdd = ivAdd;
    this.rlAdd = rlAdd;
    this.rlName = rlName;
    this.tvAddTitle = tvAddTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientGroupDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientGroupDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent layout params; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.patient_group_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientGroupDetailHeadBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first child that was not found.
    int id;
    // Order et_group_name, iv_add, rl_add, rl_name, tv_add_title, tv_title; with rl_add and
    // tv_title both absent, the message names rl_add, since the block is left at the first
    // failure.
    missingId: {
      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rl_add;
      // findChildViewById searches only below the root, so rl_add must be a descendant, not the
      // root's own id.
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all lookups; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new PatientGroupDetailHeadBinding((RelativeLayout) rootView, etGroupName, ivAdd, rlAdd,
          rlName, tvAddTitle, tvTitle);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
