/*
 * Binds the six required views of the activity_shotcut_title_detail layout, whose root is a
 * RelativeLayout, to typed public fields. Both inflate overloads build the tree and delegate to
 * bind, so every instance passes through the same ordered lookup: ev_view, iv_shotcut_edit,
 * ll_shorcut, tv_content, tv_shotcut_title, then xlv_view. The first id that cannot be found ends
 * the lookup with an exception naming it, and no binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public final class ActivityShotcutTitleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final XRecyclerView listView;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once
   * constructed.
   */
  private ActivityShotcutTitleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView editImage,
      @NonNull LinearLayout shortcutLayout, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull XRecyclerView listView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.editImage = editImage;
    this.shortcutLayout = shortcutLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShotcutTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters from a container are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShotcutTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_shotcut_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShotcutTitleDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still set to the view being looked for.
    missingId: {
      id = R.id.ev_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_shotcut_edit;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.ll_shorcut;
      LinearLayout shortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_shotcut_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so if both tv_content and xlv_view are absent, the message names tv_content.
      id = R.id.xlv_view;
      XRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityShotcutTitleDetailBinding((RelativeLayout) rootView, emptyView, editImage,
          shortcutLayout, contentText, titleText, listView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
