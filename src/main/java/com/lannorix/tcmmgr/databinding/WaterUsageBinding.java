/*
 * Holds typed references to the water_usage layout: three AppCompatEditText inputs, two
 * LinearLayout sections, an AppCompatTextView and the LinearLayout root. The inflate methods
 * inflate that layout and pass its root to bind. bind looks up six children by id in a fixed order
 * and also takes the root itself as llWaterRoot. It returns a binding only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class WaterUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etBottleOneDayTime;

  @NonNull
  public final AppCompatEditText etPackageOneDayTime;

  @NonNull
  public final AppCompatEditText etPackageOnePackageWeight;

  @NonNull
  public final LinearLayout llWaterBottle;

  @NonNull
  public final LinearLayout llWaterPackage;

  /**
   * Same object as rootView, obtained by casting the root, so no id lookup can fail for it.
   */
  @NonNull
  public final LinearLayout llWaterRoot;

  @NonNull
  public final AppCompatTextView tvWaterPackageBottle;

  /**
   * Private, so bind is the only caller, and it calls this only after all six lookups returned
   * non-null views.
   */
  private WaterUsageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etBottleOneDayTime,
      @NonNull AppCompatEditText etPackageOneDayTime,
      @NonNull AppCompatEditText etPackageOnePackageWeight,
      @NonNull LinearLayout llWaterBottle, @NonNull LinearLayout llWaterPackage,
      @NonNull LinearLayout llWaterRoot,
      @NonNull AppCompatTextView tvWaterPackageBottle) {
    this.rootView = rootView;
    this.etBottleOneDayTime = etBottleOneDayTime;
    this.etPackageOneDayTime = etPackageOneDayTime;
    this.etPackageOnePackageWeight = etPackageOnePackageWeight;
    this.llWaterBottle = llWaterBottle;
    this.llWaterPackage = llWaterPackage;
    this.llWaterRoot = llWaterRoot;
    this.tvWaterPackageBottle = tvWaterPackageBottle;
  }

  /**
   * Returns the same LinearLayout as llWaterRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are not
    // resolved and the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that attaching happens only through addView below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.water_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other type raises ClassCastException at the cast, not the
   * missing-view error.
   */
  @NonNull
  public static WaterUsageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides the reported id. For example, with et_package_one_day_time
      // and tv_water_package_bottle both missing, the message names et_package_one_day_time.
      id = R.id.et_bottle_one_day_time;
      AppCompatEditText etBottleOneDayTime = ViewBindings.findChildViewById(rootView, id);
      if (etBottleOneDayTime == null) {
        break missingId;
      }

      id = R.id.et_package_one_day_time;
      AppCompatEditText etPackageOneDayTime = ViewBindings.findChildViewById(rootView, id);
      if (etPackageOneDayTime == null) {
        break missingId;
      }

      id = R.id.et_package_one_package_weight;
      AppCompatEditText etPackageOnePackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPackageOnePackageWeight == null) {
        break missingId;
      }

      id = R.id.ll_water_bottle;
      LinearLayout llWaterBottle = ViewBindings.findChildViewById(rootView, id);
      if (llWaterBottle == null) {
        break missingId;
      }

      id = R.id.ll_water_package;
      LinearLayout llWaterPackage = ViewBindings.findChildViewById(rootView, id);
      if (llWaterPackage == null) {
        break missingId;
      }

      // No id is assigned for the root cast; id still holds ll_water_package, but it is
      // overwritten before any later break.
      LinearLayout llWaterRoot = (LinearLayout) rootView;

      id = R.id.tv_water_package_bottle;
      AppCompatTextView tvWaterPackageBottle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterPackageBottle == null) {
        break missingId;
      }

      return new WaterUsageBinding((LinearLayout) rootView, etBottleOneDayTime, etPackageOneDayTime,
          etPackageOnePackageWeight, llWaterBottle, llWaterPackage, llWaterRoot,
          tvWaterPackageBottle);
    }
    // Reached only by a break; the numeric id becomes a full name of the form
    // package:id/ll_water_bottle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
