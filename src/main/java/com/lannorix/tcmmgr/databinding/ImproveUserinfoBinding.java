/*
 * Binds a form layout whose root is a LinearLayout, giving typed fields for fifteen views: a
 * button, an edit text, three RelativeLayout views, three image views and seven text views. Both
 * inflate overloads end in bind, and bind can also be handed a root that is already inflated. bind
 * finds every child by id before it builds the object, so a binding that is returned has every
 * field set and keeps the root privately for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ImproveUserinfoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * editIdentity, editLevel and editSex are found by their own ids, as are their Arrow and Name
   * fields; each of these is a separate search from the root.
   */
  @NonNull
  public final RelativeLayout editIdentity;

  @NonNull
  public final ImageView editIdentityArrow;

  @NonNull
  public final TextView editIdentityName;

  @NonNull
  public final RelativeLayout editLevel;

  @NonNull
  public final ImageView editLevelArrow;

  @NonNull
  public final TextView editLevelName;

  @NonNull
  public final RelativeLayout editSex;

  @NonNull
  public final ImageView editSexArrow;

  @NonNull
  public final TextView editSexName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSexHint;

  /**
   * Private, so every instance comes from bind, which has already found each argument before
   * calling this.
   */
  private ImproveUserinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout editIdentity, @NonNull ImageView editIdentityArrow,
      @NonNull TextView editIdentityName, @NonNull RelativeLayout editLevel,
      @NonNull ImageView editLevelArrow, @NonNull TextView editLevelName,
      @NonNull RelativeLayout editSex, @NonNull ImageView editSexArrow,
      @NonNull TextView editSexName, @NonNull EditText edtName, @NonNull TextView tvIdentity,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvSexHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editIdentity = editIdentity;
    this.editIdentityArrow = editIdentityArrow;
    this.editIdentityName = editIdentityName;
    this.editLevel = editLevel;
    this.editLevelArrow = editLevelArrow;
    this.editLevelName = editLevelName;
    this.editSex = editSex;
    this.editSexArrow = editSexArrow;
    this.editSexName = editSexName;
    this.edtName = edtName;
    this.tvIdentity = tvIdentity;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSexHint = tvSexHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root and does not attach it,
   * so the caller must place the root in a view tree.
   */
  @NonNull
  public static ImproveUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImproveUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater builds the root's layout
    // params from it, while attaching is done separately below; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.improve_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ImproveUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path while id still holds
    // the id just searched. For example, if edit_level is absent, id equals R.id.edit_level when
    // the block exits, and the lookups after it never run.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_identity;
      RelativeLayout editIdentity = ViewBindings.findChildViewById(rootView, id);
      if (editIdentity == null) {
        break missingId;
      }

      id = R.id.edit_identity_arrow;
      ImageView editIdentityArrow = ViewBindings.findChildViewById(rootView, id);
      if (editIdentityArrow == null) {
        break missingId;
      }

      id = R.id.edit_identity_name;
      TextView editIdentityName = ViewBindings.findChildViewById(rootView, id);
      if (editIdentityName == null) {
        break missingId;
      }

      id = R.id.edit_level;
      RelativeLayout editLevel = ViewBindings.findChildViewById(rootView, id);
      if (editLevel == null) {
        break missingId;
      }

      id = R.id.edit_level_arrow;
      ImageView editLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (editLevelArrow == null) {
        break missingId;
      }

      id = R.id.edit_level_name;
      TextView editLevelName = ViewBindings.findChildViewById(rootView, id);
      if (editLevelName == null) {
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

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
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

      id = R.id.tv_sex_hint;
      TextView tvSexHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSexHint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded; the root must be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      return new ImproveUserinfoBinding((LinearLayout) rootView, btnSubmit, editIdentity,
          editIdentityArrow, editIdentityName, editLevel, editLevelArrow, editLevelName, editSex,
          editSexArrow, editSexName, edtName, tvIdentity, tvLevel, tvName, tvSexHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here at bind time as a NullPointerException, instead of as a
    // null field that would fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
