/*
 * Gives typed access to the views of the dynamic_item layout, whose root is a LinearLayout. The
 * inflate overloads inflate that layout, optionally add it to a parent, and hand the result to
 * bind, and bind can also be called on a root inflated elsewhere. bind searches the root's
 * descendants for each required id in a fixed order and builds the binding only if every one is
 * found. Otherwise it throws with the resource name of the first id that was missing. An instance
 * holds nothing beyond these view references.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public final class DynamicItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as body.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched for: bind sets it by casting the root, so body and getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhase;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llPhase;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvCheckAllComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentEdit;

  @NonNull
  public final TextView tvCommentSecond;

  @NonNull
  public final TextView tvCommentThird;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind. Many parameters share a type and are matched by
   * position alone, so swapping two TextView arguments in the call from bind would still compile
   * but wire the wrong views to the fields.
   */
  private DynamicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull NoScrollGridView gridView, @NonNull ImageView ivDelete, @NonNull ImageView ivPhase,
      @NonNull ImageView ivShare, @NonNull ImageView ivView, @NonNull LinearLayout llPhase,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTitle, @NonNull TextView tvCheckAll,
      @NonNull TextView tvCheckAllComment, @NonNull TextView tvComment,
      @NonNull TextView tvCommentEdit, @NonNull TextView tvCommentSecond,
      @NonNull TextView tvCommentThird, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvPhase, @NonNull TextView tvScan, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.body = body;
    this.gridView = gridView;
    this.ivDelete = ivDelete;
    this.ivPhase = ivPhase;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llPhase = llPhase;
    this.llShare = llShare;
    this.llTitle = llTitle;
    this.tvCheckAll = tvCheckAll;
    this.tvCheckAllComment = tvCheckAllComment;
    this.tvComment = tvComment;
    this.tvCommentEdit = tvCommentEdit;
    this.tvCommentSecond = tvCommentSecond;
    this.tvCommentThird = tvCommentThird;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPhase = tvPhase;
    this.tvScan = tvScan;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no container to generate
    // layout params from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params without adding
    // the view, and the inflater then returns the new root rather than the parent. The add happens
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dynamic_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the break leaves it at that id
    // so the message below can name it.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any break skips
    // straight to the throw.
    missingId: {
      id = R.id.gridView;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, which is why views that are the root are taken by cast instead.
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_phase;
      ImageView ivPhase = ViewBindings.findChildViewById(rootView, id);
      if (ivPhase == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // before the remaining lookups run.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.ll_phase;
      LinearLayout llPhase = ViewBindings.findChildViewById(rootView, id);
      if (llPhase == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_check_all_comment;
      TextView tvCheckAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_edit;
      TextView tvCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment_second;
      TextView tvCommentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSecond == null) {
        break missingId;
      }

      id = R.id.tv_comment_third;
      TextView tvCommentThird = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentThird == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so any view type carrying this id satisfies the binding.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DynamicItemBinding((LinearLayout) rootView, body, gridView, ivDelete, ivPhase,
          ivShare, ivView, llPhase, llShare, llTitle, tvCheckAll, tvCheckAllComment, tvComment,
          tvCommentEdit, tvCommentSecond, tvCommentThird, tvContent, tvDate, tvPhase, tvScan,
          tvShare, tvTitle, viewLine);
    }
    // Lookup order decides the reported id. For example, if both tv_date and tv_scan are absent,
    // the tv_date lookup runs first and breaks, and the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout lacking a required id fails at bind time
    // rather than later, at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
