/*
 * Connects GroupChooseGroupActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it into the matching activity field, and
 * routes clicks on the all-check row and the next button to onViewClicked. unbind reverses this by
 * nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.followup.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

/**
 * GroupChooseGroupActivity的ViewBinding类
 *
 */
public class GroupChooseGroupActivity_ViewBinding implements Unbinder {

    private GroupChooseGroupActivity activity;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View allCheckView;
    private View nextView;

    @UiThread
    public GroupChooseGroupActivity_ViewBinding(GroupChooseGroupActivity activity) {
        // Binds against the window's decor view, so the content view must already be set; the
        // activity calls ButterKnife.bind after setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GroupChooseGroupActivity_ViewBinding(final GroupChooseGroupActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.xrvView = Utils.findRequiredViewAsType(view, R.id.xrv_view, "field 'xrvView'", XRecyclerView.class);
        activity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", AppCompatTextView.class);
        activity.bottomDivider = Utils.findRequiredView(view, R.id.bottomDivider, "field 'bottomDivider'");
        activity.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
        activity.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);

        View viewAllCheck = Utils.findRequiredView(view, R.id.ll_allcheck, "field 'llAllcheck' and method 'onViewClicked'");
        activity.llAllcheck = Utils.castView(viewAllCheck, R.id.ll_allcheck, "field 'llAllcheck'", LinearLayout.class);
        allCheckView = viewAllCheck;

        // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked,
        // which then switches on the view id.
        viewAllCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        View viewNext = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        activity.tvNext = Utils.castView(viewNext, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = viewNext;

        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });

        activity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupChooseGroupActivity groupChooseGroupActivity = activity;
        // A null activity means unbind already ran, so a second call fails here.
        if (groupChooseGroupActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields are nulled, so the binding drops its reference to the activity
        // even though the local copy is still used below.
        activity = null;

        groupChooseGroupActivity.toolbar = null;
        groupChooseGroupActivity.xrvView = null;
        groupChooseGroupActivity.emptyView = null;
        groupChooseGroupActivity.title = null;
        groupChooseGroupActivity.bottomDivider = null;
        groupChooseGroupActivity.titlebar = null;
        groupChooseGroupActivity.ivCheck = null;
        groupChooseGroupActivity.llAllcheck = null;
        groupChooseGroupActivity.tvNext = null;
        groupChooseGroupActivity.rlBottom = null;

        allCheckView.setOnClickListener(null);
        allCheckView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
