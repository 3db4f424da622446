/*
 * Wires PharmacyHomeOrderBoardActivity's view fields to the views in its layout and clears them
 * again. The two-argument constructor resolves each id under the given root and casts it to the
 * field's type, failing when a view is missing or has a mismatched type. unbind nulls its own
 * back-reference before it clears the six fields, so a second call throws IllegalStateException.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;

public class PharmacyHomeOrderBoardActivity_ViewBinding implements Unbinder {

    private PharmacyHomeOrderBoardActivity activity;

    @UiThread
    public PharmacyHomeOrderBoardActivity_ViewBinding(PharmacyHomeOrderBoardActivity activity) {
        // The window's decor view is the root for all lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PharmacyHomeOrderBoardActivity_ViewBinding(PharmacyHomeOrderBoardActivity activity, View source) {
        this.activity = activity;
        activity.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        activity.tvOrderListTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'", TextView.class);
        activity.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", ISwipeRefreshLayout.class);
        activity.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        activity.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PharmacyHomeOrderBoardActivity activity = this.activity;
        // A null reference shows that the bindings were already cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The back-reference is dropped first, so a repeated unbind fails at the check instead of
        // clearing the fields again.
        this.activity = null;
        activity.ivClose = null;
        activity.tvOrderListTitle = null;
        activity.iRecyclerView = null;
        activity.swipeRefreshLayout = null;
        activity.tvClear = null;
        activity.emptyView = null;
    }
}
