/*
 * Inflates the activity_share_dialog layout and binds eleven views under its LinearLayout root:
 * eight AppCompatTextViews, a CheckBox has_hide_consilia_picture, a LinearLayout
 * has_hide_consilia_picture_layout and a TextView share_title. bind looks each id up in field
 * order and constructs the binding only when none is missing, so every public field is non-null.
 * Both inflate overloads route through bind, which can also wrap a root inflated by the caller.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView circle;

  @NonNull
  public final AppCompatTextView dynamic;

  /**
   * hasHideConsiliaPicture and hasHideConsiliaPictureLayout are separate lookups; binding does not
   * check that one contains the other.
   */
  @NonNull
  public final CheckBox hasHideConsiliaPicture;

  @NonNull
  public final LinearLayout hasHideConsiliaPictureLayout;

  @NonNull
  public final AppCompatTextView qq;

  @NonNull
  public final AppCompatTextView qrcode;

  @NonNull
  public final AppCompatTextView qzone;

  /**
   * share_title is bound as TextView while the other text items are AppCompatTextView, so only
   * those fields expose AppCompatTextView methods without a cast.
   */
  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final AppCompatTextView sina;

  @NonNull
  public final AppCompatTextView weixin;

  /**
   * Arguments follow the ids in alphabetical order, the same order bind looks them up and passes
   * them in; a new view must take the same slot in both places.
   */
  private ActivityShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView circle,
      @NonNull AppCompatTextView dynamic, @NonNull CheckBox hasHideConsiliaPicture,
      @NonNull LinearLayout hasHideConsiliaPictureLayout, @NonNull AppCompatTextView qq,
      @NonNull AppCompatTextView qrcode, @NonNull AppCompatTextView qzone,
      @NonNull TextView shareTitle, @NonNull AppCompatTextView sina,
      @NonNull AppCompatTextView weixin) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.circle = circle;
    this.dynamic = dynamic;
    this.hasHideConsiliaPicture = hasHideConsiliaPicture;
    this.hasHideConsiliaPictureLayout = hasHideConsiliaPictureLayout;
    this.qq = qq;
    this.qrcode = qrcode;
    this.qzone = qzone;
    this.shareTitle = shareTitle;
    this.sina = sina;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own top view, which bind then
    // casts to LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_share_dialog, parent, false);
    // With attachToParent true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circle;
      AppCompatTextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dynamic;
      AppCompatTextView dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.has_hide_consilia_picture;
      CheckBox hasHideConsiliaPicture = ViewBindings.findChildViewById(rootView, id);
      if (hasHideConsiliaPicture == null) {
        break missingId;
      }

      // If the CheckBox exists but this LinearLayout does not, the message names
      // has_hide_consilia_picture_layout, since id was set to it just before this lookup.
      id = R.id.has_hide_consilia_picture_layout;
      LinearLayout hasHideConsiliaPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasHideConsiliaPictureLayout == null) {
        break missingId;
      }

      id = R.id.qq;
      AppCompatTextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatTextView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qzone;
      AppCompatTextView qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.sina;
      AppCompatTextView sina = ViewBindings.findChildViewById(rootView, id);
      if (sina == null) {
        break missingId;
      }

      id = R.id.weixin;
      AppCompatTextView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all eleven lookups passed; a different
      // root type throws ClassCastException here.
      return new ActivityShareDialogBinding((LinearLayout) rootView, cancel, circle, dynamic,
          hasHideConsiliaPicture, hasHideConsiliaPictureLayout, qq, qrcode, qzone, shareTitle, sina,
          weixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
