/*
 * Binds five views of the consilia browse layout into fields of ConsiliaBrowseActivity and clears
 * them again in unbind. Lookups go through ButterKnife's Utils, which throws when an id is absent
 * or the view has another type, and puts the quoted field description in the message.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ConsiliaBrowseActivity_ViewBinding implements Unbinder {
	private ConsiliaBrowseActivity target;

	@UiThread
	public ConsiliaBrowseActivity_ViewBinding(ConsiliaBrowseActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConsiliaBrowseActivity_ViewBinding(ConsiliaBrowseActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvBrowseConsilia = Utils.findRequiredViewAsType(source, R.id.rv_browse_consilia, "field 'rvBrowseConsilia'", RecyclerView.class);
		target.addDiagnose = Utils.findRequiredViewAsType(source, R.id.add_diagnose, "field 'addDiagnose'", LinearLayout.class);
		target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
		target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing target before the fields makes a second unbind call throw instead of running
		// twice. Afterwards the activity holds no references to these views.
		ConsiliaBrowseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvBrowseConsilia = null;
		target.addDiagnose = null;
		target.tvNotice = null;
		target.llNotice = null;
	}
}
