/*
 * Binds the common-detail screen layout to typed fields. `inflate` builds the tree from
 * `R.layout.activity_common_detail` and passes its root to `bind`. `bind` looks up sixteen
 * required views and builds the binding only if every one is present: a `Toolbar`, a
 * `LinearLayout`, a `RelativeLayout`, ten text views, two `Button`s and a plain `View`. The
 * binding holds the `ConstraintLayout` root and those views in final fields, filled once by the
 * private constructor, so callers get typed access without repeated id lookups.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityCommonDetailBinding implements ViewBinding {
  /**
   * The root must be a `ConstraintLayout`, because `bind` casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEffect;

  @NonNull
  public final AppCompatTextView tvEffectDesc;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final AppCompatTextView tvMedicineCount;

  @NonNull
  public final AppCompatTextView tvMedicines;

  @NonNull
  public final AppCompatTextView tvPrescription;

  @NonNull
  public final AppCompatTextView tvPrescriptionName;

  /**
   * Typed as `Button`, and `bind` assigns the found view to this type, so the layout element under
   * `tv_share` must be a `Button` or a subclass of it.
   */
  @NonNull
  public final Button tvShare;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final Button tvTake;

  @NonNull
  public final AppCompatTextView tvUsage;

  @NonNull
  public final AppCompatTextView tvUsageDesc;

  /**
   * Typed as a plain `View`, so only `View` methods such as visibility and layout params are
   * available without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from `bind`, which passes the found views in the order of
   * these parameters.
   */
  private ActivityCommonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlHint, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvEffect, @NonNull AppCompatTextView tvEffectDesc,
      @NonNull TextView tvHintTitle, @NonNull AppCompatTextView tvMedicineCount,
      @NonNull AppCompatTextView tvMedicines, @NonNull AppCompatTextView tvPrescription,
      @NonNull AppCompatTextView tvPrescriptionName, @NonNull Button tvShare,
      @NonNull AppCompatTextView tvSource, @NonNull Button tvTake, @NonNull AppCompatTextView tvUsage,
      @NonNull AppCompatTextView tvUsageDesc, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rlHint = rlHint;
    this.toolbar = toolbar;
    this.tvEffect = tvEffect;
    this.tvEffectDesc = tvEffectDesc;
    this.tvHintTitle = tvHintTitle;
    this.tvMedicineCount = tvMedicineCount;
    this.tvMedicines = tvMedicines;
    this.tvPrescription = tvPrescription;
    this.tvPrescriptionName = tvPrescriptionName;
    this.tvShare = tvShare;
    this.tvSource = tvSource;
    this.tvTake = tvTake;
    this.tvUsage = tvUsage;
    this.tvUsageDesc = tvUsageDesc;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here because the `addView` below does the attaching; when a parent
    // is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_common_detail, parent, false);
    // A true flag with a null `parent` ends in a `NullPointerException` from `addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonDetailBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in a fixed order, and each sets `id` first, so the first null breaks out
    // with `id` naming that view. Each result is assigned to its declared type through the generic
    // lookup, so a view whose layout type differs fails here with `ClassCastException` rather than
    // later in the caller.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      AppCompatTextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tv_effect_desc;
      AppCompatTextView tvEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_medicine_count;
      AppCompatTextView tvMedicineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineCount == null) {
        break missingId;
      }

      id = R.id.tv_medicines;
      AppCompatTextView tvMedicines = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicines == null) {
        break missingId;
      }

      id = R.id.tv_prescription;
      AppCompatTextView tvPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescription == null) {
        break missingId;
      }

      id = R.id.tv_prescription_name;
      AppCompatTextView tvPrescriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      Button tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_take;
      Button tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      AppCompatTextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.tv_usage_desc;
      AppCompatTextView tvUsageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageDesc == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // `viewBottom` is typed as `View`, so any kind of view with this id passes this step.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // All sixteen views were found; the cast fails if the layout's root is not a
      // `ConstraintLayout`.
      return new ActivityCommonDetailBinding((ConstraintLayout) rootView, llTitle, rlHint, toolbar,
          tvEffect, tvEffectDesc, tvHintTitle, tvMedicineCount, tvMedicines, tvPrescription,
          tvPrescriptionName, tvShare, tvSource, tvTake, tvUsage, tvUsageDesc, viewBottom);
    }
    // For example, if only `tv_source` is missing, the eleven lookups before it succeed and `id`
    // is `R.id.tv_source` when the block breaks, so the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
