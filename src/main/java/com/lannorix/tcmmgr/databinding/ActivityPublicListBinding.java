/*
 * Inflates or binds the view tree of R.layout.activity_public_list and holds typed, final
 * references to its root RelativeLayout and ten named children. Both inflate overloads end in
 * bind, which is the only path to the private constructor, so every instance has all references
 * non-null. bind checks the children in a fixed order and throws a NullPointerException naming the
 * first absent id. Callers then read the public fields and use getRoot as the view to show.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityPublicListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a view that bind found under the
   * root, and cannot change afterwards.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivAddPatient;

  @NonNull
  public final ImageView ivBindAccount;

  @NonNull
  public final ImageView ivInviteDr;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlAddPatient;

  @NonNull
  public final RelativeLayout rlBindAccount;

  @NonNull
  public final RelativeLayout rlInviteDr;

  @NonNull
  public final AppCompatTextView tbTutorial;

  @NonNull
  public final XRecyclerView xrvView;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityPublicListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivAddPatient, @NonNull ImageView ivBindAccount,
      @NonNull ImageView ivInviteDr, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlAddPatient,
      @NonNull RelativeLayout rlBindAccount, @NonNull RelativeLayout rlInviteDr,
      @NonNull AppCompatTextView tbTutorial, @NonNull XRecyclerView xrvView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAddPatient = ivAddPatient;
    this.ivBindAccount = ivBindAccount;
    this.ivInviteDr = ivInviteDr;
    this.llTab = llTab;
    this.rlAddPatient = rlAddPatient;
    this.rlBindAccount = rlBindAccount;
    this.rlInviteDr = rlInviteDr;
    this.tbTutorial = tbTutorial;
    this.xrvView = xrvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout params are built for it, and
   * attaching is left to addView below; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPublicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids. The root must be a RelativeLayout, or the
   * final cast throws ClassCastException after all ten lookups succeed.
   */
  @NonNull
  public static ActivityPublicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add_patient;
      ImageView ivAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPatient == null) {
        break missingId;
      }

      id = R.id.iv_bind_account;
      ImageView ivBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivBindAccount == null) {
        break missingId;
      }

      id = R.id.iv_invite_dr;
      ImageView ivInviteDr = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteDr == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_add_patient;
      RelativeLayout rlAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPatient == null) {
        break missingId;
      }

      id = R.id.rl_bind_account;
      RelativeLayout rlBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlBindAccount == null) {
        break missingId;
      }

      id = R.id.rl_invite_dr;
      RelativeLayout rlInviteDr = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteDr == null) {
        break missingId;
      }

      id = R.id.tb_tutorial;
      AppCompatTextView tbTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tbTutorial == null) {
        break missingId;
      }

      id = R.id.xrv_view;
      XRecyclerView xrvView = ViewBindings.findChildViewById(rootView, id);
      if (xrvView == null) {
        break missingId;
      }

      return new ActivityPublicListBinding((RelativeLayout) rootView, emptyView, ivAddPatient,
          ivBindAccount, ivInviteDr, llTab, rlAddPatient, rlBindAccount, rlInviteDr, tbTutorial,
          xrvView);
    }
    // Reached only through a break. For example, if empty_view is found but iv_add_patient is not,
    // id still holds R.id.iv_add_patient and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
