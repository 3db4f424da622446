/*
 * Binds the diagnose_choose_location layout, whose root is a RelativeLayout, to typed fields: a
 * Baidu MapView, a confirm button, an inner LinearLayout, a marker image, a name label and an
 * inner RelativeLayout. inflate creates the view tree, optionally attaches it, and hands the root
 * to bind. bind looks up the six children in order and fails fast on the first absent one. The
 * binding only holds references and calls nothing on the map view.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.lannorix.tcmmgr.R;

public final class DiagnoseChooseLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Taken from the child with id bmapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final TextView nameView;

  /**
   * Taken from the child with id rl; a separate view from the root RelativeLayout held in
   * rootLayout.
   */
  @NonNull
  public final RelativeLayout overlayLayout;

  private DiagnoseChooseLocationBinding(@NonNull RelativeLayout rootLayout, @NonNull MapView mapView,
      @NonNull Button confirmButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageView markImage, @NonNull TextView nameView,
      @NonNull RelativeLayout overlayLayout) {
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.markImage = markImage;
    this.nameView = nameView;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiagnoseChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.diagnose_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseChooseLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new DiagnoseChooseLocationBinding((RelativeLayout) rootView, bmapView, confirm, ll,
          mark, name, rl);
    }
    // Runs only after a break, with id holding the first absent view. For example, it holds
    // R.id.mark when bmapView, confirm and ll were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
