/*
 * Connects the annotated fields and the click handler of ConsultDetailActivity to its views. The
 * constructor looks up each id under the source view and assigns the typed field. It also attaches
 * debounced click listeners to tv_refuse and bt_receive, and both forward to the activity's
 * onClick. unbind undoes all of this. The activity's ButterKnife.bind(this) call is what creates
 * the instance.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind call throw.
     */
    private ConsultDetailActivity target;

    private View refuseView;
    private View receiveView;

    /**
     * Uses the window's decor view as the lookup root, so any id in the activity's content can be
     * found.
     */
    @UiThread
    public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
        target.tvConsultCost = Utils.findRequiredViewAsType(source, R.id.tv_consult_cost, "field 'tvConsultCost'", AppCompatTextView.class);
        target.tvConsultStatus = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'tvConsultStatus'", AppCompatTextView.class);
        target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", AppCompatTextView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);

        refuseView = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // runs onClick only once.
        refuseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        receiveView = Utils.findRequiredView(source, R.id.bt_receive, "method 'onClick'");
        receiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvDesc = null;
        target.gridView = null;
        target.tvConsultCost = null;
        target.tvConsultStatus = null;
        target.tvBuyTime = null;
        target.llImg = null;
        target.llItems = null;
        target.rlBottom = null;

        // The listeners are removed so the views no longer reach the activity through them.
        refuseView.setOnClickListener(null);
        refuseView = null;

        receiveView.setOnClickListener(null);
        receiveView = null;
    }
}
