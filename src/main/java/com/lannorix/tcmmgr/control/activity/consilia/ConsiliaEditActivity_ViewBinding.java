/*
 * Connects ConsiliaEditActivity to its edit layout. It stores nineteen views in the activity's
 * fields and attaches click handlers to six of them, all of which call the activity's single
 * onClick(View). Each clickable view is also kept in a private field of the binding, so unbind can
 * detach its listener after the activity's own fields are nulled. Binding happens in the
 * constructor and can be undone only once through unbind.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;

public class ConsiliaEditActivity_ViewBinding implements Unbinder {
	private ConsiliaEditActivity target;

	/**
	 * These hold the clickable views apart from the activity's fields, because unbind needs them
	 * to remove listeners once the target fields are already cleared.
	 */
	private View viewRlDeleteConsilia;
	private View viewTvPicPrescription;
	private View viewTvCreateDate;
	private View viewTvDiseasePic;

	private View viewTvElectronPrescription;

	private View viewTvPatientInfo;

	@UiThread
	public ConsiliaEditActivity_ViewBinding(ConsiliaEditActivity target) {
		// Searches from the window's decor view, so setContentView must have run before this
		// constructor.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConsiliaEditActivity_ViewBinding(final ConsiliaEditActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.ll_patient_info, "field 'llPatientInfo'", LinearLayout.class);
		target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.ll_create_date, "field 'llCreateDate'", LinearLayout.class);
		// Uses findRequiredView followed by castView instead of one typed lookup, so the untyped
		// View stays available for the listener and the private field. The description names both
		// the field and the method, so a missing id reports both.
		view = Utils.findRequiredView(source, R.id.tv_patient_info, "field 'tvPatientInfo' and method 'onClick'");
		target.tvPatientInfo = Utils.castView(view, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
		viewTvPatientInfo = view;
		// DebouncingOnClickListener ignores further debounced clicks until a reset posted to the
		// main thread has run, so a quick double tap reaches onClick once. The activity tells the
		// six sources apart by v.getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate' and method 'onClick'");
		target.tvCreateDate = Utils.castView(view, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
		viewTvCreateDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_disease_pic, "field 'tvDiseasePic' and method 'onClick'");
		target.tvDiseasePic = Utils.castView(view, R.id.tv_disease_pic, "field 'tvDiseasePic'", TextView.class);
		viewTvDiseasePic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etDisease = Utils.findRequiredViewAsType(source, R.id.et_disease, "field 'etDisease'", EditText.class);
		target.rvDiseasePic = Utils.findRequiredViewAsType(source, R.id.rv_disease_pic, "field 'rvDiseasePic'", RecyclerView.class);
		target.etDiagnose = Utils.findRequiredViewAsType(source, R.id.et_diagnose, "field 'etDiagnose'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_electron_prescription, "field 'tvElectronPrescription' and method 'onClick'");
		target.tvElectronPrescription = Utils.castView(view, R.id.tv_electron_prescription, "field 'tvElectronPrescription'", TextView.class);
		viewTvElectronPrescription = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_pic_prescription, "field 'tvPicPrescription' and method 'onClick'");
		target.tvPicPrescription = Utils.castView(view, R.id.tv_pic_prescription, "field 'tvPicPrescription'", TextView.class);
		viewTvPicPrescription = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Binding fails unless the layout declares this id as a ListViewForScrollView or a
		// subclass of it.
		target.lvElectronPrescription = Utils.findRequiredViewAsType(source, R.id.lv_electron_prescription, "field 'lvElectronPrescription'", ListViewForScrollView.class);
		target.etPrescription = Utils.findRequiredViewAsType(source, R.id.et_prescription, "field 'etPrescription'", EditText.class);
		target.rvPicPrescription = Utils.findRequiredViewAsType(source, R.id.rv_pic_prescription, "field 'rvPicPrescription'", RecyclerView.class);
		target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
		// tvDeleteConsilia is only stored and gets no listener; the delete action is wired to the
		// rl_delete_consilia view just below.
		target.tvDeleteConsilia = Utils.findRequiredViewAsType(source, R.id.tv_delete_consilia, "field 'tvDeleteConsilia'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rl_delete_consilia, "field 'rlDeleteConsilia' and method 'onClick'");
		target.rlDeleteConsilia = Utils.castView(view, R.id.rl_delete_consilia, "field 'rlDeleteConsilia'", RelativeLayout.class);
		viewRlDeleteConsilia = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.llDiseasePic = Utils.findRequiredViewAsType(source, R.id.ll_disease_pic, "field 'llDiseasePic'", LinearLayout.class);
		target.llPicPrescription = Utils.findRequiredViewAsType(source, R.id.ll_pic_prescription, "field 'llPicPrescription'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing target first makes a repeated call throw IllegalStateException before it
		// reaches the stored views, which are already null by then.
		ConsiliaEditActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.llPatientInfo = null;
		target.llCreateDate = null;
		target.tvPatientInfo = null;
		target.tvCreateDate = null;
		target.tvDiseasePic = null;
		target.etDisease = null;
		target.rvDiseasePic = null;
		target.etDiagnose = null;
		target.tvElectronPrescription = null;
		target.tvPicPrescription = null;
		target.lvElectronPrescription = null;
		target.etPrescription = null;
		target.rvPicPrescription = null;
		target.etComment = null;
		target.tvDeleteConsilia = null;
		target.rlDeleteConsilia = null;
		target.llDiseasePic = null;
		target.llPicPrescription = null;

		// Listeners are removed through the stored views because the activity fields were nulled
		// above. Without this step, the anonymous listeners left on the views would still
		// reference the activity.
		viewTvPatientInfo.setOnClickListener(null);
		viewTvPatientInfo = null;
		viewTvCreateDate.setOnClickListener(null);
		viewTvCreateDate = null;
		viewTvDiseasePic.setOnClickListener(null);
		viewTvDiseasePic = null;
		viewTvElectronPrescription.setOnClickListener(null);
		viewTvElectronPrescription = null;
		viewTvPicPrescription.setOnClickListener(null);
		viewTvPicPrescription = null;
		viewRlDeleteConsilia.setOnClickListener(null);
		viewRlDeleteConsilia = null;
	}
}
