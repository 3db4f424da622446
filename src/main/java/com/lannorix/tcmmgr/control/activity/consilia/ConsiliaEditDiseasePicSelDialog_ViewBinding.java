/*
 * Binds the radio group, two buttons and two radio buttons of the picture-type dialog into its
 * fields. Clicks on the buttons and radio buttons go to the dialog's onClick(View), which sets the
 * category, opens the picker or dismisses. The caller supplies the root view to search, and unbind
 * clears the fields and listeners once.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class ConsiliaEditDiseasePicSelDialog_ViewBinding implements Unbinder {
	private ConsiliaEditDiseasePicSelDialog target;

	/**
	 * Kept so unbind can remove the listeners after the dialog's fields are nulled.
	 */
	private View viewBtnPicture;
	private View viewBtnCancel;
	private View viewRbTongue;
	private View viewRbDiseasePic;

	@UiThread
	public ConsiliaEditDiseasePicSelDialog_ViewBinding(final ConsiliaEditDiseasePicSelDialog target, View source) {
		this.target = target;

		View view;
		// The radio group gets no listener; category changes arrive only through clicks on its two
		// radio buttons below.
		target.rgPicsType = Utils.findRequiredViewAsType(source, R.id.rg_pics_type, "field 'rgPicsType'", RadioGroup.class);
		view = Utils.findRequiredView(source, R.id.btn_picture, "field 'btnPicture' and method 'onClick'");
		target.btnPicture = Utils.castView(view, R.id.btn_picture, "field 'btnPicture'", Button.class);
		viewBtnPicture = view;
		// The debouncing listener drops a second click that arrives before its posted reset runs,
		// so a quick double tap opens the picker once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
		target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		viewBtnCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_tongue, "field 'rbTongue' and method 'onClick'");
		target.rbTongue = Utils.castView(view, R.id.rb_tongue, "field 'rbTongue'", RadioButton.class);
		viewRbTongue = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_disease_pic, "field 'rbDiseasePic' and method 'onClick'");
		target.rbDiseasePic = Utils.castView(view, R.id.rb_disease_pic, "field 'rbDiseasePic'", RadioButton.class);
		viewRbDiseasePic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ConsiliaEditDiseasePicSelDialog target = this.target;
		// A second unbind throws here, before the stored views, already null by then, are used.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rgPicsType = null;
		target.btnPicture = null;
		target.btnCancel = null;
		target.rbTongue = null;
		target.rbDiseasePic = null;

		// Detaching the listeners drops the references that the anonymous listener classes hold to
		// the dialog through these views.
		viewBtnPicture.setOnClickListener(null);
		viewBtnPicture = null;
		viewBtnCancel.setOnClickListener(null);
		viewBtnCancel = null;
		viewRbTongue.setOnClickListener(null);
		viewRbTongue = null;
		viewRbDiseasePic.setOnClickListener(null);
		viewRbDiseasePic = null;
	}
}
