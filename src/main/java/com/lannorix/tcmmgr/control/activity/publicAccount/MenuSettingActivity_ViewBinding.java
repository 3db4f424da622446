/*
 * Connects MenuSettingActivity's view fields and its click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each id under the given root and assigns the
 * activity's package-private fields directly. Clicks on the add-main row and the publish button go
 * through debouncing listeners to target.onClick. unbind clears the same fields and listeners.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public class MenuSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as already released.
     */
    private MenuSettingActivity target;

    private View addMainView;
    private View publishView;

    @UiThread
    public MenuSettingActivity_ViewBinding(MenuSettingActivity target) {
        // Searches from the window's decor view, so it finds views in the whole layout; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuSettingActivity_ViewBinding(final MenuSettingActivity target, View source) {
        this.target = target;

        // The description string goes into the error raised when the id is not found.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
        target.llMenuRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_root, "field 'llMenuRoot'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler; the view is kept so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_add_main, "field 'llAddMain' and method 'onClick'");
        target.llAddMain = Utils.castView(view, R.id.ll_add_main, "field 'llAddMain'", LinearLayout.class);
        addMainView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled.
        addMainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
        target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", AppCompatButton.class);
        publishView = view;
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuSettingActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bottomDivider = null;
        target.toolbarLayout = null;
        target.llMenuRoot = null;
        target.llAddMain = null;
        target.btPublish = null;
        target.emptyView = null;

        // Detaching the listeners releases the anonymous classes that capture the activity.
        addMainView.setOnClickListener(null);
        addMainView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
