/*
 * Binds activity_inquiry_template_detail, a LinearLayout root with a toolbar area, a RecyclerView,
 * an EmptyView, edit and delete RelativeLayouts and two included layouts. bind resolves the ten
 * child ids in a fixed order. For the two includes, it finds the include's root view and wraps it
 * with that layout's own binding class, so icdLine and llInquiryBottom are bindings rather than
 * views. Any missing id aborts with a NullPointerException naming it, and the inflate overloads
 * only create the view tree before calling bind.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityInquiryTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final EmptyView evView;

  @NonNull
  public final ItemViewVerBinding icdLine;

  @NonNull
  public final ItemInquirySettingBottomBinding llInquiryBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final LinearLayout rlToolRight;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  private ActivityInquiryTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull EmptyView evView, @NonNull ItemViewVerBinding icdLine,
      @NonNull ItemInquirySettingBottomBinding llInquiryBottom,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull LinearLayout rlToolRight,
      @NonNull RecyclerView rvDetail, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.evView = evView;
    this.icdLine = icdLine;
    this.llInquiryBottom = llInquiryBottom;
    this.rlContent = rlContent;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlToolRight = rlToolRight;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent; the attach is done manually
    // afterwards.
    View root = inflater.inflate(R.layout.activity_inquiry_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryTemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // still set to that lookup. So if both rl_edit and toolbar were absent, the message would name
    // rl_edit only.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ev_view;
      EmptyView evView = ViewBindings.findChildViewById(rootView, id);
      if (evView == null) {
        break missingId;
      }

      id = R.id.icd_line;
      // Found as a plain View and passed to ItemViewVerBinding.bind only after the null check, so
      // the nested bind never receives null. It also runs before any of the remaining ids are
      // checked.
      View icdLine = ViewBindings.findChildViewById(rootView, id);
      if (icdLine == null) {
        break missingId;
      }
      ItemViewVerBinding binding_icdLine = ItemViewVerBinding.bind(icdLine);

      id = R.id.ll_inquiry_bottom;
      View llInquiryBottom = ViewBindings.findChildViewById(rootView, id);
      if (llInquiryBottom == null) {
        break missingId;
      }
      // The second include follows the same pattern: the field holds the
      // ItemInquirySettingBottomBinding built from this view, not the view itself.
      ItemInquirySettingBottomBinding binding_llInquiryBottom = ItemInquirySettingBottomBinding.bind(llInquiryBottom);

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_tool_right;
      LinearLayout rlToolRight = ViewBindings.findChildViewById(rootView, id);
      if (rlToolRight == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout's root is another type.
      return new ActivityInquiryTemplateDetailBinding((LinearLayout) rootView, bottomDivider, evView,
          binding_icdLine, binding_llInquiryBottom, rlContent, rlDelete, rlEdit,
          rlToolRight, rvDetail, toolbar, toolbarLayout);
    }
    // getResourceName turns the failing id into its full resource name for the message. This is
    // reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
