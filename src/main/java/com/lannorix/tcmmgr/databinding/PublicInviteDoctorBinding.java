/*
 * Gives typed access to the views in public_invite_doctor: an EmptyView, two image views, a
 * RelativeLayout, four text views and a ViewPager, all under a LinearLayout root. inflate creates
 * the tree, and bind walks nine id lookups in order, building the binding only if every one
 * succeeds. When a lookup returns null, control leaves the labelled block and a
 * NullPointerException names that view's resource. The root is also exposed as the layout field,
 * so getRoot() and layout are the same object. Fields are final, so a binding always reflects the
 * tree it was built from.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class PublicInviteDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView evView;

  @NonNull
  public final AppCompatImageView go;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout rlInvited;

  /**
   * Not a child view: bind stores the root LinearLayout here, matching what getRoot() returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvPageName;

  @NonNull
  public final AppCompatTextView tvPageNum;

  @NonNull
  public final AppCompatTextView tvRen;

  @NonNull
  public final ViewPager vp;

  private PublicInviteDoctorBinding(@NonNull LinearLayout rootView, @NonNull EmptyView evView,
      @NonNull AppCompatImageView go, @NonNull AppCompatImageView ivIcon,
      @NonNull RelativeLayout rlInvited, @NonNull LinearLayout layout,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvPageName,
      @NonNull AppCompatTextView tvPageNum, @NonNull AppCompatTextView tvRen,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.evView = evView;
    this.go = go;
    this.ivIcon = ivIcon;
    this.rlInvited = rlInvited;
    this.layout = layout;
    this.tvCount = tvCount;
    this.tvPageName = tvPageName;
    this.tvPageNum = tvPageNum;
    this.tvRen = tvRen;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicInviteDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicInviteDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false gives the root the parent's layout
    // params without adding it yet. The explicit addView then adds it only when asked, and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.public_invite_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicInviteDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of checks is ev_view, go, iv_icon, rl_invited, tv_count, tv_page_name, tv_page_num,
    // tv_ren, vp. If several are missing, only the earliest is reported.
    missingId: {
      id = R.id.ev_view;
      // findChildViewById is generic, so the target type is not checked during the lookup. A view
      // of another class under this id fails with ClassCastException at the assignment, not with
      // the missing-view message.
      EmptyView evView = ViewBindings.findChildViewById(rootView, id);
      if (evView == null) {
        break missingId;
      }

      id = R.id.go;
      AppCompatImageView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_invited;
      RelativeLayout rlInvited = ViewBindings.findChildViewById(rootView, id);
      if (rlInvited == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of the wrong type fails before tv_count
      // and the later views are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      AppCompatTextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      AppCompatTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tv_ren;
      AppCompatTextView tvRen = ViewBindings.findChildViewById(rootView, id);
      if (tvRen == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored in
      // layout.
      return new PublicInviteDoctorBinding((LinearLayout) rootView, evView, go, ivIcon, rlInvited,
          layout, tvCount, tvPageName, tvPageNum, tvRen, vp);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/tv_ren when
    // tv_ren is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
