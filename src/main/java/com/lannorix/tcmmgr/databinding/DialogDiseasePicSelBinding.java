/*
 * Wraps the dialog_disease_pic_sel layout, whose LinearLayout root holds two Buttons, a RadioGroup
 * with two RadioButtons and an AppCompatTextView. Callers get an instance either from inflate,
 * which builds the tree and then calls bind, or from bind directly on an existing tree. bind
 * resolves the six views in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DialogDiseasePicSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPicture;

  @NonNull
  public final RadioButton rbDiseasePic;

  @NonNull
  public final RadioButton rbTongue;

  @NonNull
  public final RadioGroup rgPicsType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that construction happens only after bind has verified all six views.
   */
  private DialogDiseasePicSelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPicture, @NonNull RadioButton rbDiseasePic, @NonNull RadioButton rbTongue,
      @NonNull RadioGroup rgPicsType, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPicture = btnPicture;
    this.rbDiseasePic = rbDiseasePic;
    this.rbTongue = rbTongue;
    this.rgPicsType = rgPicsType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiseasePicSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; layout_ attributes on the root are then
    // ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiseasePicSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with attachToParent true the next line
    // adds it and the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_disease_pic_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiseasePicSelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The two RadioButtons are looked up separately from the RadioGroup, and before it, so a
    // missing rb_tongue is reported even when rg_pics_type is present.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_picture;
      Button btnPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnPicture == null) {
        break missingId;
      }

      id = R.id.rb_disease_pic;
      RadioButton rbDiseasePic = ViewBindings.findChildViewById(rootView, id);
      if (rbDiseasePic == null) {
        break missingId;
      }

      id = R.id.rb_tongue;
      RadioButton rbTongue = ViewBindings.findChildViewById(rootView, id);
      if (rbTongue == null) {
        break missingId;
      }

      id = R.id.rg_pics_type;
      RadioGroup rgPicsType = ViewBindings.findChildViewById(rootView, id);
      if (rgPicsType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The field type is AppCompatTextView, so the view under tv_title must be one of that class
      // or a subclass, or the inferred cast fails.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogDiseasePicSelBinding((LinearLayout) rootView, btnCancel, btnPicture,
          rbDiseasePic, rbTongue, rgPicsType, tvTitle);
    }
    // Runs only after a break; id then names the view whose lookup returned null, such as
    // id/btn_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
