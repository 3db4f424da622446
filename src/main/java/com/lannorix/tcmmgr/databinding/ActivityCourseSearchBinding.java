/*
 * Inflates or wraps a layout whose root is a LinearLayout and holds typed references to its three
 * required children: a divider view, a ClearEditText and a Toolbar. The inflate overloads end in
 * bind, which resolves each id in order. If an id is not found, bind throws, naming the first one
 * missing, instead of returning a partly filled binding.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ClearEditText;

public final class ActivityCourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under id bottomDivider satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ClearEditText searchKeywordInput;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCourseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ClearEditText searchKeywordInput,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.searchKeywordInput = searchKeywordInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root even when a parent
    // is given. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.et_search_keyword;
      ClearEditText searchKeywordInput = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all three
      // lookups succeed.
      return new ActivityCourseSearchBinding((LinearLayout) rootView, bottomDivider,
          searchKeywordInput, toolbar);
    }
    // If et_search_keyword is the first id not found, the message ends with
    // "com.lannorix.tcmmgr:id/et_search_keyword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
