/*
 * Inflates or binds the view tree of R.layout.activity_public_template, with a LinearLayout root
 * and nine typed children: two buttons, two image views, two RelativeLayouts and three text views.
 * Instances are made only in bind, once each lookup has returned a view, so all public fields are
 * non-null. A missing child stops the lookups and raises a NullPointerException with that child's
 * resource name.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPublicTemplateBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final AppCompatButton btKnown;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final RelativeLayout rlOpened;

  @NonNull
  public final AppCompatTextView tvContent1;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Private, so the only caller is bind, which passes views already checked for null.
   */
  private ActivityPublicTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btApply, @NonNull AppCompatButton btKnown,
      @NonNull AppCompatImageView iv, @NonNull AppCompatImageView ivIcon,
      @NonNull RelativeLayout rlApply, @NonNull RelativeLayout rlOpened,
      @NonNull AppCompatTextView tvContent1, @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.btKnown = btKnown;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.rlApply = rlApply;
    this.rlOpened = rlOpened;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityPublicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater leaves attaching to attachToParent alone; when it is true,
   * parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityPublicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast runs only after all nine lookups succeed, so a wrong
   * root type surfaces as ClassCastException rather than as a missing id.
   */
  @NonNull
  public static ActivityPublicTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bt_apply;
      AppCompatButton btApply = ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.bt_known;
      AppCompatButton btKnown = ViewBindings.findChildViewById(rootView, id);
      if (btKnown == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_apply;
      RelativeLayout rlApply = ViewBindings.findChildViewById(rootView, id);
      if (rlApply == null) {
        break missingId;
      }

      id = R.id.rl_opened;
      RelativeLayout rlOpened = ViewBindings.findChildViewById(rootView, id);
      if (rlOpened == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      AppCompatTextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // A new required child needs its own lookup above, a constructor parameter and a field, all
      // in matching order.
      return new ActivityPublicTemplateBinding((LinearLayout) rootView, btApply, btKnown, iv,
          ivIcon, rlApply, rlOpened, tvContent1, tvContent2, tvHint);
    }
    // getResourceName turns the numeric id into its full resource name. If bt_apply and bt_known
    // exist but iv does not, the message names iv and the later six ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
