/*
 * Binds a common-prescription list row whose LinearLayout root holds three AppCompatTextView
 * fields for content, name and medicine total. Either inflate overload ends in bind, which looks
 * the three up in order and throws a NullPointerException naming the first absent id. Only a fully
 * found set reaches the private constructor.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemChooseCommonPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view inflated for tv_content must be an AppCompatTextView, or the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotalMedicines;

  private ItemChooseCommonPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTotalMedicines) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTotalMedicines = tvTotalMedicines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCommonPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since only the flag, not the
    // inflater, attaches the view.
    View root = inflater.inflate(R.layout.item_choose_common_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCommonPrescriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_medicines;
      AppCompatTextView tvTotalMedicines = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMedicines == null) {
        break missingId;
      }

      return new ItemChooseCommonPrescriptionBinding((LinearLayout) rootView, tvContent, tvName,
          tvTotalMedicines);
    }
    // Reached only by a break. id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
