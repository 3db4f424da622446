/*
 * Binds the fill-in content editing layout, a LinearLayout root with an EditText, a delete
 * LinearLayout and a number TextView, all exposed as typed fields. inflate produces the tree
 * unattached, adds it to the parent if asked, and hands it to bind. bind looks up et_content,
 * ll_delete_fill and tv_number in that order and throws on the first one that is missing.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityInquiryEditFillContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id et_content.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Bound from the view with id ll_delete_fill.
   */
  @NonNull
  public final LinearLayout deleteFillLayout;

  /**
   * Bound from the view with id tv_number.
   */
  @NonNull
  public final TextView numberText;

  private ActivityInquiryEditFillContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull LinearLayout deleteFillLayout,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.deleteFillLayout = deleteFillLayout;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryEditFillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryEditFillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root for bind instead of the parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_inquiry_edit_fill_content, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryEditFillContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    // If et_content is found but ll_delete_fill is not, id is left at R.id.ll_delete_fill and
    // tv_number is never checked.
    missingId: {
      id = R.id.et_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.ll_delete_fill;
      LinearLayout deleteFillLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFillLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new ActivityInquiryEditFillContentBinding((LinearLayout) rootView, contentEdit,
          deleteFillLayout, numberText);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
