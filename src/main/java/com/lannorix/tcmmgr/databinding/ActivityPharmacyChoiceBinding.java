/*
 * Holds typed references to the activity_pharmacy_choice layout: an ImageView, a LinearLayout, a
 * ListView and an AppCompatTextView under a LinearLayout root. Both inflate overloads create the
 * tree and call bind. bind looks up each child by id in order, and the private constructor stores
 * them in final fields once all four are found. If one is missing, bind throws a
 * NullPointerException naming the first one absent.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPharmacyChoiceBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is never searched for an id itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteNotice;

  @NonNull
  public final LinearLayout llChoiceHint;

  /**
   * A ListView at lv_choice_list is required; another view class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ListView lvChoiceList;

  @NonNull
  public final AppCompatTextView tvChoiceNotice;

  /**
   * Only bind calls this, with four non-null views.
   */
  private ActivityPharmacyChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteNotice, @NonNull LinearLayout llChoiceHint,
      @NonNull ListView lvChoiceList, @NonNull AppCompatTextView tvChoiceNotice) {
    this.rootView = rootView;
    this.ivDeleteNotice = ivDeleteNotice;
    this.llChoiceHint = llChoiceHint;
    this.lvChoiceList = lvChoiceList;
    this.tvChoiceNotice = tvChoiceNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityPharmacyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_pharmacy_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyChoiceBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // findChildViewById returns null for every id when the root is not a ViewGroup, so such a root
    // always fails on the first lookup and the message names iv_delete_notice.
    missingId: {
      id = R.id.iv_delete_notice;
      ImageView ivDeleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNotice == null) {
        break missingId;
      }

      id = R.id.ll_choice_hint;
      LinearLayout llChoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceHint == null) {
        break missingId;
      }

      id = R.id.lv_choice_list;
      ListView lvChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (lvChoiceList == null) {
        break missingId;
      }

      id = R.id.tv_choice_notice;
      AppCompatTextView tvChoiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceNotice == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityPharmacyChoiceBinding((LinearLayout) rootView, ivDeleteNotice,
          llChoiceHint, lvChoiceList, tvChoiceNotice);
    }
    // The id left over from the block becomes the named resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
