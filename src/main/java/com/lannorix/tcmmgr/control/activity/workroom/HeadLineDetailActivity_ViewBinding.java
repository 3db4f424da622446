/*
 * Connects `HeadLineDetailActivity`'s `@BindView` fields to views in its layout, and clears them
 * again. The constructor looks up each id in a root view and assigns the result to the matching
 * field. `unbind` drops the target and sets every bound field back to null.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;

/**
 * The target is held until `unbind`; a null target marks the bindings as cleared.
 */
public class HeadLineDetailActivity_ViewBinding implements Unbinder {
    private HeadLineDetailActivity target;

    @UiThread
    public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole layout
        // set by `setContentView`.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadLineDetailActivity_ViewBinding(HeadLineDetailActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if an id is missing or the view has another type, and
        // the quoted field name goes into that error message. This means a layout without one of
        // these ids fails at bind time, not on first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBarWebView = Utils.findRequiredViewAsType(source, R.id.progressBarWebView, "field 'progressBarWebView'", ProgressBarWebView.class);
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", AppCompatTextView.class);
        target.listViewForScrollView = Utils.findRequiredViewAsType(source, R.id.listViewForScrollView, "field 'listViewForScrollView'", ListViewForScrollView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
        target.commentBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_bottom, "field 'commentBottomLayout'", LinearLayout.class);
        target.tvCommentEdit = Utils.findRequiredViewAsType(source, R.id.tv_comment_edit, "field 'tvCommentEdit'", TextView.class);
        target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", EmptyView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadLineDetailActivity target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's views are null, which is why `updateCommentEmptyState` tests
        // `tvCommentEmpty` before using it.
        target.toolbar = null;
        target.progressBarWebView = null;
        target.tv_comment_count = null;
        target.listViewForScrollView = null;
        target.commentLayout = null;
        target.tvCommentEmpty = null;
        target.commentBottomLayout = null;
        target.tvCommentEdit = null;
        target.rlRootview = null;
        target.tvEmpty = null;
        target.ivLike = null;
        target.ivShare = null;
        target.llLike = null;
        target.llShare = null;
    }
}
