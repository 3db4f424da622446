/*
 * Binds one material-choose item layout, rooted in a LinearLayout, that holds a checkbox, a weight
 * edit field and two text views. inflate produces the layout and hands it to bind, which looks up
 * the four child ids and builds the binding, or throws naming the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class MaterialChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox materialNameCheckBox;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView materialMoneyText;

  @NonNull
  public final AppCompatEditText materialWeightEdit;

  @NonNull
  public final AppCompatTextView materialUnitText;

  private MaterialChooseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox materialNameCheckBox, @NonNull LinearLayout container,
      @NonNull AppCompatTextView materialMoneyText, @NonNull AppCompatEditText materialWeightEdit,
      @NonNull AppCompatTextView materialUnitText) {
    this.rootView = rootView;
    this.materialNameCheckBox = materialNameCheckBox;
    this.container = container;
    this.materialMoneyText = materialMoneyText;
    this.materialWeightEdit = materialWeightEdit;
    this.materialUnitText = materialUnitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the view is attached afterwards
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static MaterialChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialChooseItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in alphabetical id order, so if both cb_material_name and tv_material_unit are
    // missing, only cb_material_name is reported.
    missingId: {
      id = R.id.cb_material_name;
      AppCompatCheckBox materialNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (materialNameCheckBox == null) {
        break missingId;
      }

      id = R.id.et_material_weight;
      AppCompatEditText materialWeightEdit = ViewBindings.findChildViewById(rootView, id);
      if (materialWeightEdit == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after cb_material_name and et_material_weight were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_material_money;
      AppCompatTextView materialMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (materialMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_material_unit;
      AppCompatTextView materialUnitText = ViewBindings.findChildViewById(rootView, id);
      if (materialUnitText == null) {
        break missingId;
      }

      return new MaterialChooseItemBinding((LinearLayout) rootView, materialNameCheckBox, container,
          materialMoneyText, materialWeightEdit, materialUnitText);
    }
    // Reached only through a break, with id holding the missing view's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
