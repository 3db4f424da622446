/*
 * Assigns the search activity's toolbar and keyword field from its view tree, and sets them back
 * to null on unbind.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ClearEditText;

public class MicroCourseSearchActivity_ViewBinding implements Unbinder {
    private MicroCourseSearchActivity target;

    @UiThread
    public MicroCourseSearchActivity_ViewBinding(MicroCourseSearchActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroCourseSearchActivity_ViewBinding(MicroCourseSearchActivity target, View source) {
        this.target = target;

        // Each view is required and must have the given type; the quoted text names the field in
        // the failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroCourseSearchActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etSearchKeyword = null;
    }
}
