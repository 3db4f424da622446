/*
 * Connects MenuEditActivity's annotated view fields and its onClick handler to the inflated
 * layout. The constructor looks up each view by id under the given root and assigns it to the
 * matching field. The confirm and delete buttons also get debouncing listeners that forward to
 * target.onClick. unbind reverses all of this, and may be called once.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public class MenuEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that bindings are already cleared.
     */
    private MenuEditActivity target;

    /**
     * The two button views are kept so unbind can detach their listeners after it has cleared the
     * activity's fields.
     */
    private View viewBtnConfirm;
    private View viewBtnDelete;

    @UiThread
    public MenuEditActivity_ViewBinding(MenuEditActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuEditActivity_ViewBinding(final MenuEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is of another type, naming
        // the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", FrameLayout.class);
        target.tvMenuNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_name_title, "field 'tvMenuNameTitle'", AppCompatTextView.class);
        target.etMenuName = Utils.findRequiredViewAsType(source, R.id.et_menu_name, "field 'etMenuName'", AppCompatEditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tv_link_title, "field 'tvLinkTitle'", AppCompatTextView.class);
        target.lvOptions = Utils.findRequiredViewAsType(source, R.id.lv_options, "field 'lvOptions'", ListViewForScrollView.class);
        target.etDiyLink = Utils.findRequiredViewAsType(source, R.id.et_diy_link, "field 'etDiyLink'", AppCompatEditText.class);
        target.tvUsageHint = Utils.findRequiredViewAsType(source, R.id.tv_usage_hint, "field 'tvUsageHint'", AppCompatTextView.class);
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.lineTemp = Utils.findRequiredView(source, R.id.line_temp, "field 'lineTemp'");
        // A single lookup serves both the button field and its click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
        viewBtnConfirm = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not run saveMenu or open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", AppCompatButton.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuEditActivity target = this.target;
        // A second unbind fails fast here instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.bottomDivider = null;
        target.toolbarLayout = null;
        target.tvMenuNameTitle = null;
        target.etMenuName = null;
        target.tvHint = null;
        target.line = null;
        target.tvLinkTitle = null;
        target.lvOptions = null;
        target.etDiyLink = null;
        target.tvUsageHint = null;
        target.lineBottom = null;
        target.lineTemp = null;
        target.btnConfirm = null;
        target.btnDelete = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
