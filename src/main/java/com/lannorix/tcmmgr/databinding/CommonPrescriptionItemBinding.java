/*
 * Holds typed references to the views of the common_prescription_item layout, so callers read
 * fields instead of searching the view tree by id. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an existing root to bind directly.
 * bind resolves every required child once and stops with a NullPointerException naming the first
 * id it cannot find. Otherwise it hands the views to the private constructor, and from then on the
 * final fields are only read.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class CommonPrescriptionItemBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind stores the same object in
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChosen;

  @NonNull
  public final AppCompatImageView commonMore;

  @NonNull
  public final AppCompatImageView goNormal;

  /**
   * Not found by id: bind fills this with the root itself, so container and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  private CommonPrescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChosen, @NonNull AppCompatImageView commonMore,
      @NonNull AppCompatImageView goNormal, @NonNull LinearLayout container,
      @NonNull LinearLayout llMore, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cbChosen = cbChosen;
    this.commonMore = commonMore;
    this.goNormal = goNormal;
    this.container = container;
    this.llMore = llMore;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own top view is returned rather than the
    // parent; parent, when given, still supplies layout params. Attaching happens by hand below,
    // which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_prescription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPrescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id tried last, so the message names exactly the view that was absent.
    missingId: {
      id = R.id.cb_chosen;
      AppCompatCheckBox cbChosen = ViewBindings.findChildViewById(rootView, id);
      if (cbChosen == null) {
        break missingId;
      }

      id = R.id.common_more;
      AppCompatImageView commonMore = ViewBindings.findChildViewById(rootView, id);
      if (commonMore == null) {
        break missingId;
      }

      id = R.id.go_normal;
      AppCompatImageView goNormal = ViewBindings.findChildViewById(rootView, id);
      if (goNormal == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the views
      // below rootView. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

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

      return new CommonPrescriptionItemBinding((LinearLayout) rootView, cbChosen, commonMore,
          goNormal, container, llMore, tvContent, tvName);
    }
    // Example: if every lookup before tv_content succeeds and tv_content is absent, id is
    // R.id.tv_content here, and the message ends with that id's resource name in the form
    // package:id/tv_content. Lookups run in the order above, so only the first absent view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
