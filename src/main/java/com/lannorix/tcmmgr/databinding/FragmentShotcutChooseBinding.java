/*
 * Binds the fragment_shotcut_choose layout: a LinearLayout root containing one required
 * XRecyclerView. inflate creates the tree, and bind looks the list up by id. bind builds the
 * binding when the list is found and throws with the id's name when it is not.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;

public final class FragmentShotcutChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the layout id xlv_view, not from an id matching the field name.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private FragmentShotcutChooseBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotcutChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotcutChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root. It is then added to parent
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shotcut_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotcutChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xlv_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new FragmentShotcutChooseBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
