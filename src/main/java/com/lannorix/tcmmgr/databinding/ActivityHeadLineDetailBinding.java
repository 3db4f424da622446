/*
 * Binds the activity_head_line_detail layout, a LinearLayout root with fifteen required
 * descendants that include a ProgressBarWebView, a ListViewForScrollView, like and share controls,
 * comment count and entry text views and an EmptyView. The inflate overloads build the view tree
 * and hand it to bind. bind looks up each ID in turn, stops at the first absent one and reports
 * its resource name through a NullPointerException, otherwise passing all fifteen views to the
 * private constructor. Instances are immutable holders of these references.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

public final class ActivityHeadLineDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. It is separate from rootLayout, a
   * RelativeLayout descendant found by the rl_rootview ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Looked up under the listViewForScrollView ID and typed as the project class, so the view at
   * that ID must be a ListViewForScrollView.
   */
  @NonNull
  public final ListViewForScrollView commentList;

  @NonNull
  public final LinearLayout commentBottomLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Found by the progressBarWebView ID; the concrete class must be ProgressBarWebView for bind to
   * succeed.
   */
  @NonNull
  public final ProgressBarWebView webView;

  /**
   * A descendant, not the root: findChildViewById never returns rootView itself, so this cannot be
   * the same object as the private rootView field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as AppCompatTextView, so the view at tv_agree_count must be that class or a subclass of
   * it; commentCountText has the same requirement.
   */
  @NonNull
  public final AppCompatTextView agreeCountText;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final TextView commentEditText;

  @NonNull
  public final TextView commentEmptyText;

  /**
   * Resolved from the tv_empty ID even though it is typed as an EmptyView.
   */
  @NonNull
  public final EmptyView emptyView;

  private ActivityHeadLineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView likeIcon, @NonNull ImageView shareIcon,
      @NonNull ListViewForScrollView commentList, @NonNull LinearLayout commentBottomLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout shareLayout, @NonNull ProgressBarWebView webView,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView agreeCountText,
      @NonNull AppCompatTextView commentCountText, @NonNull TextView commentEditText,
      @NonNull TextView commentEmptyText, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.commentList = commentList;
    this.commentBottomLayout = commentBottomLayout;
    this.commentLayout = commentLayout;
    this.likeLayout = likeLayout;
    this.shareLayout = shareLayout;
    this.webView = webView;
    this.rootLayout = rootLayout;
    this.agreeCountText = agreeCountText;
    this.commentCountText = commentCountText;
    this.commentEditText = commentEditText;
    this.commentEmptyText = commentEmptyText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_head_line_detail, parent, false);
    // A true flag with a null parent fails at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup leaves the inflated view inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHeadLineDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The fifteen IDs are checked in alphabetical order of name, from iv_like to tv_empty. If
      // iv_share and tv_empty are both absent, iv_share is reported.
      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.listViewForScrollView;
      ListViewForScrollView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.ll_comment_bottom;
      LinearLayout commentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.progressBarWebView;
      ProgressBarWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.rl_rootview;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree_count;
      // The generic lookup casts to AppCompatTextView on assignment. A platform TextView at this
      // ID would throw ClassCastException here rather than being reported as missing.
      AppCompatTextView agreeCountText = ViewBindings.findChildViewById(rootView, id);
      if (agreeCountText == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      AppCompatTextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_comment_edit;
      TextView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty;
      TextView commentEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // Last lookup; reaching the constructor means all fifteen IDs resolved to views of the
      // declared classes.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root class is detected after, not
      // before, the child checks.
      return new ActivityHeadLineDetailBinding((LinearLayout) rootView, likeIcon, shareIcon,
          commentList, commentBottomLayout, commentLayout, likeLayout, shareLayout, webView,
          rootLayout, agreeCountText, commentCountText, commentEditText, commentEmptyText,
          emptyView);
    }
    // For example, "com.lannorix.tcmmgr:id/iv_like" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
