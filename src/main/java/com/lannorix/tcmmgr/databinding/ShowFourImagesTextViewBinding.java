/*
 * Binds the show_four_images_text_view layout, a FrameLayout root also exposed as container,
 * holding an images-info layout, a no-prescription layout and a hint text. bind casts the root
 * first, then looks up ll_images_info, no_prescription and none_hint in that order. It builds the
 * binding only when all three exist.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ShowFourImagesTextViewBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout imagesInfoLayout;

  @NonNull
  public final LinearLayout noPrescriptionLayout;

  @NonNull
  public final TextView noneHintText;

  private ShowFourImagesTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout imagesInfoLayout,
      @NonNull LinearLayout noPrescriptionLayout, @NonNull TextView noneHintText) {
    this.rootView = rootView;
    this.container = container;
    this.imagesInfoLayout = imagesInfoLayout;
    this.noPrescriptionLayout = noPrescriptionLayout;
    this.noneHintText = noneHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFourImagesTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFourImagesTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent create the root's layout params.
    // attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.show_four_images_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFourImagesTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, not the missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ll_images_info;
      LinearLayout imagesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesInfoLayout == null) {
        break missingId;
      }

      // For example, if ll_images_info exists but no_prescription does not, the break leaves id as
      // no_prescription and the message names it.
      id = R.id.no_prescription;
      LinearLayout noPrescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPrescriptionLayout == null) {
        break missingId;
      }

      id = R.id.none_hint;
      TextView noneHintText = ViewBindings.findChildViewById(rootView, id);
      if (noneHintText == null) {
        break missingId;
      }

      return new ShowFourImagesTextViewBinding((FrameLayout) rootView, container, imagesInfoLayout,
          noPrescriptionLayout, noneHintText);
    }
    // Every break lands here; a full pass never does, because the return above leaves the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
