/*
 * Binds the policy dialog layout, a FrameLayout root with a content LinearLayout and three text
 * views, to typed fields. Either inflate overload loads the layout and calls bind. bind finds the
 * four children by id in field order and throws with the resource name of the first one missing.
 * The binding keeps only these view references, so any text or click handling on them belongs to
 * the caller.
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

public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound to the tv_agree id; disagreeText below is bound to tv_not_agree.
   */
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView disagreeText;

  private PolicyDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView agreeText, @NonNull TextView contentText,
      @NonNull TextView disagreeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.agreeText = agreeText;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller shows getRoot(), for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step below that requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      // The content layout is a child found by id, not the root, so it is a different object from
      // getRoot().
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The field is named disagreeText while its id is tv_not_agree; look up by the id when
      // editing the layout.
      id = R.id.tv_not_agree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, but only after all
      // four children are found.
      return new PolicyDialogBinding((FrameLayout) rootView, contentLayout, agreeText, contentText,
          disagreeText);
    }
    // Reached only by a break; id names whichever of ll_content, tv_agree, tv_content and
    // tv_not_agree was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
