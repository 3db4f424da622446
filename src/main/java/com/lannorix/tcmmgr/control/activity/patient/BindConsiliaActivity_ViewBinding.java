/*
 * Wires BindConsiliaActivity's five annotated view fields from a root view, which defaults to the
 * window's decor view. It also makes the search bar call search() through a debouncing click
 * listener. unbind reverses both steps and throws if called a second time.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.searchview.MaterialSearchView;

public class BindConsiliaActivity_ViewBinding implements Unbinder {
  private BindConsiliaActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View viewSearchConsilia;

  @UiThread
  public BindConsiliaActivity_ViewBinding(BindConsiliaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindConsiliaActivity_ViewBinding(final BindConsiliaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The search bar is looked up once and used both as the typed field and as the click target.
    // That is why the lookup message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.searchConsilia, "field 'searchConsilia' and method 'search'");
    target.searchConsilia = Utils.castView(view, R.id.searchConsilia, "field 'searchConsilia'", LinearLayout.class);
    viewSearchConsilia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindConsiliaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchConsilia = null;
    target.recyclerView = null;
    target.searchView = null;
    target.emptyView = null;

    // The listener holds a reference to the activity, so it is removed along with the fields.
    viewSearchConsilia.setOnClickListener(null);
    viewSearchConsilia = null;
  }
}
