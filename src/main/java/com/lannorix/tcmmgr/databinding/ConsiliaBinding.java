/*
 * Binds the consilia layout, whose LinearLayout root holds an XRecyclerView list, an image button,
 * a guide panel with its own texts, images and button, a Space, a tips view and an included
 * empty-hint layout. inflate builds the tree and passes its root to bind. bind resolves twelve
 * children by id in a fixed order and fails on the first absent one with a NullPointerException
 * naming it. The included layout is found like the other children and then wrapped by
 * ViewEmptyConsiliaHintBinding.bind, so this binding holds a nested binding rather than a raw
 * view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class ConsiliaBinding implements ViewBinding {
  /**
   * Root of the consilia layout, typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fbTakePicture;

  @NonNull
  public final Button guideCreateNow;

  @NonNull
  public final ImageView ivCloseGuide;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Typed as ConstraintLayout; the lookup in bind assigns the found view to this type, so a
   * different class under ll_consilia_guide fails the cast.
   */
  @NonNull
  public final ConstraintLayout llConsiliaGuide;

  /**
   * XRecyclerView comes from an outside library; bind only locates it and does not configure it.
   */
  @NonNull
  public final XRecyclerView rvList;

  /**
   * A Space child is still required: bind throws if tips_sp is absent.
   */
  @NonNull
  public final Space tipsSp;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvPrescribeGuide;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final View vConsiliaTips;

  /**
   * Nested binding for the included layout, not a View; its own fields give access to that
   * layout's children.
   */
  @NonNull
  public final ViewEmptyConsiliaHintBinding viewEmptyHint;

  private ConsiliaBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fbTakePicture,
      @NonNull Button guideCreateNow, @NonNull ImageView ivCloseGuide, @NonNull ImageView ivGuide,
      @NonNull ConstraintLayout llConsiliaGuide, @NonNull XRecyclerView rvList,
      @NonNull Space tipsSp, @NonNull TextView tvGuide, @NonNull TextView tvPrescribeGuide,
      @NonNull TextView tvTitleTips, @NonNull View vConsiliaTips,
      @NonNull ViewEmptyConsiliaHintBinding viewEmptyHint) {
    this.rootView = rootView;
    this.fbTakePicture = fbTakePicture;
    this.guideCreateNow = guideCreateNow;
    this.ivCloseGuide = ivCloseGuide;
    this.ivGuide = ivGuide;
    this.llConsiliaGuide = llConsiliaGuide;
    this.rvList = rvList;
    this.tipsSp = tipsSp;
    this.tvGuide = tvGuide;
    this.tvPrescribeGuide = tvPrescribeGuide;
    this.tvTitleTips = tvTitleTips;
    this.vConsiliaTips = vConsiliaTips;
    this.viewEmptyHint = viewEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsiliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsiliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the consilia root itself; attaching, if
    // requested, is done afterwards with parent.addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.consilia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsiliaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id set to the id that could not
    // be found.
    missingId: {
      id = R.id.fb_take_picture;
      ImageButton fbTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (fbTakePicture == null) {
        break missingId;
      }

      id = R.id.guide_create_now;
      Button guideCreateNow = ViewBindings.findChildViewById(rootView, id);
      if (guideCreateNow == null) {
        break missingId;
      }

      id = R.id.iv_close_guide;
      ImageView ivCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_consilia_guide;
      ConstraintLayout llConsiliaGuide = ViewBindings.findChildViewById(rootView, id);
      if (llConsiliaGuide == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tips_sp;
      Space tipsSp = ViewBindings.findChildViewById(rootView, id);
      if (tipsSp == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_prescribe_guide;
      TextView tvPrescribeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescribeGuide == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.v_consilia_tips;
      View vConsiliaTips = ViewBindings.findChildViewById(rootView, id);
      if (vConsiliaTips == null) {
        break missingId;
      }

      // The include's root is located by the view_empty_hint id like any other child, and a
      // missing include is reported against that id.
      id = R.id.view_empty_hint;
      View viewEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyHint == null) {
        break missingId;
      }
      // Runs only once view_empty_hint has been found; any failure inside the nested bind comes
      // from ViewEmptyConsiliaHintBinding rather than the error path below.
      ViewEmptyConsiliaHintBinding binding_viewEmptyHint = ViewEmptyConsiliaHintBinding.bind(viewEmptyHint);

      // The root cast happens only after all twelve lookups and the nested bind succeed; a
      // non-LinearLayout root throws ClassCastException here.
      return new ConsiliaBinding((LinearLayout) rootView, fbTakePicture, guideCreateNow,
          ivCloseGuide, ivGuide, llConsiliaGuide, rvList, tipsSp, tvGuide, tvPrescribeGuide,
          tvTitleTips, vConsiliaTips, binding_viewEmptyHint);
    }
    // Example: if the first eleven lookups succeed and view_empty_hint is absent, id is
    // R.id.view_empty_hint, and the message ends with package:id/view_empty_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
