/*
 * Binds the doctor_auth layout: a LinearLayout root with eleven required children. These are two
 * image slots, each with its own container and delete icon, plus text views, a hint container and
 * a submit Button. inflate creates the view tree and passes the root to bind. bind resolves the
 * IDs in a fixed order and passes the results to the private constructor in the same order. The
 * first missing ID stops bind with an exception, and the IDs after it are not checked.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DoctorAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveContent;

  @NonNull
  public final LinearLayout authHint;

  /**
   * Bound to auth_upload_img. Its pair, secondImage, is bound to auth_upload_img2, so the field
   * names follow the order of the two slots rather than the ID names.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button submitButton;

  /**
   * Bound to delete_first_image; it sits alongside firstImage and firstImageLayout in the first
   * slot.
   */
  @NonNull
  public final ImageView deleteFirstImage;

  @NonNull
  public final ImageView deleteSecondImage;

  @NonNull
  public final RelativeLayout firstImageLayout;

  @NonNull
  public final RelativeLayout secondImageLayout;

  @NonNull
  public final TextView certificateTitle;

  @NonNull
  public final TextView uploadExample;

  private DoctorAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView approveContent,
      @NonNull LinearLayout authHint, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull Button submitButton,
      @NonNull ImageView deleteFirstImage, @NonNull ImageView deleteSecondImage,
      @NonNull RelativeLayout firstImageLayout, @NonNull RelativeLayout secondImageLayout,
      @NonNull TextView certificateTitle, @NonNull TextView uploadExample) {
    this.rootView = rootView;
    this.approveContent = approveContent;
    this.authHint = authHint;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.submitButton = submitButton;
    this.deleteFirstImage = deleteFirstImage;
    this.deleteSecondImage = deleteSecondImage;
    this.firstImageLayout = firstImageLayout;
    this.secondImageLayout = secondImageLayout;
    this.certificateTitle = certificateTitle;
    this.uploadExample = uploadExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView below does so only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.doctor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it set to the missing view. For
    // example, if btn_submit is absent, the message names btn_submit and the six IDs after it are
    // skipped.
    missingId: {
      id = R.id.approve_content;
      TextView approveContent = ViewBindings.findChildViewById(rootView, id);
      if (approveContent == null) {
        break missingId;
      }

      id = R.id.auth_hint;
      LinearLayout authHint = ViewBindings.findChildViewById(rootView, id);
      if (authHint == null) {
        break missingId;
      }

      // The ID has no index, while the second slot's ID ends in 2. Swapping these lookups would
      // bind each image field to the other slot without any error.
      id = R.id.auth_upload_img;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.auth_upload_img2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.delete_first_image;
      ImageView deleteFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteFirstImage == null) {
        break missingId;
      }

      id = R.id.delete_second_image;
      ImageView deleteSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecondImage == null) {
        break missingId;
      }

      id = R.id.rl_first_img;
      RelativeLayout firstImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_second_img;
      RelativeLayout secondImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondImageLayout == null) {
        break missingId;
      }

      // tv_upload_certificate_title maps to certificateTitle; the shortened field name does not
      // follow the ID.
      id = R.id.tv_upload_certificate_title;
      TextView certificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (certificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_example;
      TextView uploadExample = ViewBindings.findChildViewById(rootView, id);
      if (uploadExample == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      // The eleven views are passed in the constructor's parameter order, and several share a
      // type, so a swap would still compile.
      return new DoctorAuthBinding((LinearLayout) rootView, approveContent, authHint, firstImage,
          secondImage, submitButton, deleteFirstImage, deleteSecondImage, firstImageLayout,
          secondImageLayout, certificateTitle, uploadExample);
    }
    // Reports the first missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
