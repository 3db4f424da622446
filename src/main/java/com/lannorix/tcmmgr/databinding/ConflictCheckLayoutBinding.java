/*
 * Binds the conflict_check_layout views, a RelativeLayout holding a ListView, a title and hint, a
 * cancel and a confirm text, two bottom LinearLayouts and a divider. Callers obtain an instance
 * only through inflate or bind; inflate creates the view tree and then delegates to bind. bind
 * checks eight required ids in a fixed order and constructs the binding only when all are found.
 * Any absent view ends the binding with a NullPointerException naming that view's id, so no partly
 * filled binding can exist.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ConflictCheckLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it without
   * further checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleHint;

  /**
   * Declared as plain View, so any view type carrying the view_divider id is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ConflictCheckLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomView, @NonNull ListView lvList,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleHint,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llBottomView = llBottomView;
    this.lvList = lvList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflictCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflictCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own RelativeLayout root; the
    // optional attach step afterwards calls parent.addView, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.conflict_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflictCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from any of the eight checks leaves id naming the
    // child that was not found.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      AppCompatTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a RelativeLayout fails here with
      // ClassCastException even though every child was found.
      return new ConflictCheckLayoutBinding((RelativeLayout) rootView, llBottom, llBottomView,
          lvList, tvCancel, tvConfirm, tvTitle, tvTitleHint, viewDivider);
    }
    // Example: if ll_bottom, ll_bottom_view and lv_list are found but tv_cancel is not, id is
    // R.id.tv_cancel and the message reads Missing required view with ID: followed by
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
