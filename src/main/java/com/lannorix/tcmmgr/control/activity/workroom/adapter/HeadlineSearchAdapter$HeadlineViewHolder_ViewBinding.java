/*
 * Wires the eight views of a HeadlineSearchAdapter.HeadlineViewHolder to its fields when
 * ButterKnife binds the holder, and clears them again on unbind. The constructor is the only place
 * these fields are set, so the holder's views are usable only after it runs, and unbind can
 * release them once.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class HeadlineSearchAdapter$HeadlineViewHolder_ViewBinding implements Unbinder {
    private HeadlineSearchAdapter.HeadlineViewHolder target;

    @UiThread
    public HeadlineSearchAdapter$HeadlineViewHolder_ViewBinding(HeadlineSearchAdapter.HeadlineViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the row by id, casts to the given class and throws, naming the
        // quoted field, when the view is missing.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
        target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
        target.tvActionComment = Utils.findRequiredViewAsType(source, R.id.tv_action_comment, "field 'tvActionComment'", TextView.class);
        // This fills the holder's own FrameLayout field named itemView, which hides the inherited
        // RecyclerView field of that name; it holds the view with id item_view.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadlineSearchAdapter.HeadlineViewHolder target = this.target;
        // Clearing target before the fields means a repeated call fails here instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivPlay = null;
        target.rlImg = null;
        target.tvTitle = null;
        target.tvCourseType = null;
        target.tvActionCount = null;
        target.tvActionComment = null;
        target.itemView = null;
    }
}
