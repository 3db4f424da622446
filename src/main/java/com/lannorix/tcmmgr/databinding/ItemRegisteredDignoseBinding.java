/*
 * Binds the item_registered_dignose layout, whose ConstraintLayout root holds two barriers, an
 * image and six TextViews. bind looks those children up in a fixed order and throws naming the
 * first id that is missing. The root is cast midway through and stored both as
 * llRegisteredDiagnose and behind getRoot. Callers work through the public fields once bind
 * returns. Instances share no state.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ItemRegisteredDignoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both Barrier fields are ConstraintLayout helpers that position views against the edge of a
   * group of other views. They are still required, so a layout without them cannot be bound even
   * though they show no content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView imgReArr;

  /**
   * This is the root ConstraintLayout itself, so it is the same object getRoot returns. It is not
   * a separate child view.
   */
  @NonNull
  public final ConstraintLayout llRegisteredDiagnose;

  @NonNull
  public final TextView moTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvStore;

  private ItemRegisteredDignoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull ImageView imgReArr,
      @NonNull ConstraintLayout llRegisteredDiagnose, @NonNull TextView moTv, @NonNull TextView tv1,
      @NonNull TextView tvHospital, @NonNull TextView tvMoment, @NonNull TextView tvPeople,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.imgReArr = imgReArr;
    this.llRegisteredDiagnose = llRegisteredDiagnose;
    this.moTv = moTv;
    this.tv1 = tv1;
    this.tvHospital = tvHospital;
    this.tvMoment = tvMoment;
    this.tvPeople = tvPeople;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisteredDignoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredDignoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. Adding the view is done afterwards so that
    // bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_registered_dignose, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredDignoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.img_re_arr;
      ImageView imgReArr = ViewBindings.findChildViewById(rootView, id);
      if (imgReArr == null) {
        break missingId;
      }

      // The root is cast at this point, after the barrier and image lookups. A root that is not a
      // ConstraintLayout fails with ClassCastException only once barrier, barrier2 and img_re_arr
      // have been found. If any of those three is missing, the missing-view error comes first.
      ConstraintLayout llRegisteredDiagnose = (ConstraintLayout) rootView;

      id = R.id.mo_tv;
      TextView moTv = ViewBindings.findChildViewById(rootView, id);
      if (moTv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; by now the cast at the earlier step
      // has already succeeded.
      return new ItemRegisteredDignoseBinding((ConstraintLayout) rootView, barrier, barrier2,
          imgReArr, llRegisteredDiagnose, moTv, tv1, tvHospital, tvMoment, tvPeople, tvStore);
    }
    // The report follows lookup order. If, say, tv_1 and tv_store are both absent, the break at
    // tv_1 happens first, so only ":id/tv_1" appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
