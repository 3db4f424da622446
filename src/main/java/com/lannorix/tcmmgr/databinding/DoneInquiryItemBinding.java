/*
 * Binds the done_inquiry_item layout, a RelativeLayout root with ten required views, into final
 * fields. inflate builds the tree and hands it to bind. bind checks each id in a fixed order and
 * either returns a complete binding or throws, naming the first absent id. The binding holds
 * nothing but these view references.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class DoneInquiryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llUserInfor;

  /**
   * Typed as the app's own NoScrollGridView, so the element under photo_grid must be that class or
   * a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView photoGrid;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Required like every other view here, so the layout must contain it whether or not it is shown;
   * visibility does not affect the lookup.
   */
  @NonNull
  public final AppCompatTextView tvEmptyPhoto;

  @NonNull
  public final AppCompatTextView tvIllnessDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSexAge;

  /**
   * Private; only bind calls it, after every argument has been found, so no field is ever null.
   */
  private DoneInquiryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llUserInfor,
      @NonNull NoScrollGridView photoGrid, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvEmptyPhoto, @NonNull AppCompatTextView tvIllnessDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSexAge) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.llPhoto = llPhoto;
    this.llUserInfor = llUserInfor;
    this.photoGrid = photoGrid;
    this.tvDate = tvDate;
    this.tvEmptyPhoto = tvEmptyPhoto;
    this.tvIllnessDesc = tvIllnessDesc;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneInquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneInquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent while
    // keeping the inflated RelativeLayout as the return value, which bind's cast requires; the
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.done_inquiry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneInquiryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup reuses id, so on failure it still holds the failing id; for example, a missing
      // ll_photo leaves id set to R.id.ll_photo, and the later lookups never run.
      id = R.id.iv_head;
      // AppCompatImageView and AppCompatTextView are checked by a cast at assignment, so a plain
      // ImageView or TextView under these ids throws ClassCastException rather than the
      // missing-view message.
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_user_infor;
      LinearLayout llUserInfor = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfor == null) {
        break missingId;
      }

      id = R.id.photo_grid;
      NoScrollGridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_photo;
      AppCompatTextView tvEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_illness_desc;
      AppCompatTextView tvIllnessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIllnessDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      AppCompatTextView tvSexAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAge == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; the arguments follow
      // the constructor's parameter order, which is the order of the fields.
      return new DoneInquiryItemBinding((RelativeLayout) rootView, ivHead, llContent, llPhoto,
          llUserInfor, photoGrid, tvDate, tvEmptyPhoto, tvIllnessDesc, tvName, tvSexAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
