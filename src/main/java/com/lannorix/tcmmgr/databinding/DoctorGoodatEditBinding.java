/*
 * Binds the doctor_goodat_edit layout, a RelativeLayout root, into final fields covering a
 * toolbar, a list, an input field, a scroll view and two MyViewGroup instances. The inflate
 * overloads produce the tree and hand it to bind. bind resolves nine ids in order and builds the
 * binding only once every view is present; otherwise it throws with the first missing id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.MyViewGroup;

public final class DoctorGoodatEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final EditText editCustomTag;

  @NonNull
  public final ListView listLeftMenu;

  /**
   * The field name differs from its id: bind fills it from ll_type_tags, so look for that id, not
   * typeTagsLayout, in the layout.
   */
  @NonNull
  public final LinearLayout typeTagsLayout;

  @NonNull
  public final MyViewGroup myViewGroup;

  /**
   * Shares its type with myViewGroup; the two are told apart only by their ids, myViewGroup and
   * newViewGroup.
   */
  @NonNull
  public final MyViewGroup newViewGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarLayout;

  private DoctorGoodatEditBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull EditText editCustomTag, @NonNull ListView listLeftMenu,
      @NonNull LinearLayout typeTagsLayout, @NonNull MyViewGroup myViewGroup,
      @NonNull MyViewGroup newViewGroup, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.editCustomTag = editCustomTag;
    this.listLeftMenu = listLeftMenu;
    this.typeTagsLayout = typeTagsLayout;
    this.myViewGroup = myViewGroup;
    this.newViewGroup = newViewGroup;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorGoodatEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorGoodatEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's RelativeLayout, which bind
    // then casts; a true attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.doctor_goodat_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorGoodatEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.edit_custom_tag;
      EditText editCustomTag = ViewBindings.findChildViewById(rootView, id);
      if (editCustomTag == null) {
        break missingId;
      }

      id = R.id.list_left_menu;
      ListView listLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (listLeftMenu == null) {
        break missingId;
      }

      id = R.id.ll_type_tags;
      LinearLayout typeTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTagsLayout == null) {
        break missingId;
      }

      id = R.id.myViewGroup;
      MyViewGroup myViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (myViewGroup == null) {
        break missingId;
      }

      id = R.id.newViewGroup;
      MyViewGroup newViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (newViewGroup == null) {
        break missingId;
      }

      // doctor_edit uses the same id name; the search stays within this root, so the other
      // layout's view is never matched.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so a layout using the platform Toolbar under this id fails
      // with ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views; the root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new DoctorGoodatEditBinding((RelativeLayout) rootView, bottomDivider, editCustomTag,
          listLeftMenu, typeTagsLayout, myViewGroup, newViewGroup, scrollView, toolbar,
          toolbarLayout);
    }
    // Example: with list_left_menu absent, id still holds R.id.list_left_menu when the block
    // exits, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
