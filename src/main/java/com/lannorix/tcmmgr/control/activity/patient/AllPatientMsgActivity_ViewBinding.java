/*
 * Looks up the activity's four views by id and stores them in its fields, failing with an
 * exception if a view is missing or of the wrong type; unbind sets those fields back to null. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.EmptyView;

public class AllPatientMsgActivity_ViewBinding implements Unbinder {
	private AllPatientMsgActivity target;

	@UiThread
	public AllPatientMsgActivity_ViewBinding(
			AllPatientMsgActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public AllPatientMsgActivity_ViewBinding(
			AllPatientMsgActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source,
				R.id.toolbar, "field 'toolbar'",
				Toolbar.class);
		target.msgEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_msg,
				"field 'msgEmpty'", EmptyView.class);
		target.msgRv = Utils.findRequiredViewAsType(source, R.id.all_msg_rv, "field 'msgRv'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.all_msg_sr, "field 'refresh'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws, because target is cleared on the first call.
		AllPatientMsgActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.toolbar = null;
		target.msgEmpty = null;
		target.msgRv = null;
		target.refresh = null;
	}
}
