/*
 * Binds SelectedAreaAdapter.ViewHolder for ButterKnife. The constructor finds tv_area_name in the
 * source view and assigns it to tvAreaName, and findRequiredViewAsType fails if that view is
 * missing or is not an AppCompatTextView. unbind clears both the field and the stored target.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class SelectedAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectedAreaAdapter.ViewHolder target;

    @UiThread
    public SelectedAreaAdapter$ViewHolder_ViewBinding(SelectedAreaAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedAreaAdapter.ViewHolder target = this.target;
        // Clearing target makes unbind work only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAreaName = null;
    }
}
