/*
 * Shows a bottom dialog where the user picks a picture category, tongue (0, the default) or
 * disease picture (1), then opens a photo picker limited to a count passed through newInstance.
 * When the picker returns RESULT_OK with a non-empty path list, the registered
 * OnPicsSelectedListener receives the category and the paths, and the dialog dismisses itself.
 * Callers create it with newInstance, register the listener, then show it. onCreate reads the
 * limit, onCreateView binds the views and onActivityCreated sizes the window.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;

import java.util.ArrayList;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class ConsiliaEditDiseasePicSelDialog extends BaseFragment {
	@BindView(R.id.rg_pics_type) RadioGroup rgPicsType;
	@BindView(R.id.btn_picture) Button btnPicture;
	@BindView(R.id.btn_cancel) Button btnCancel;
	@BindView(R.id.rb_tongue) RadioButton rbTongue;
	@BindView(R.id.rb_disease_pic) RadioButton rbDiseasePic;

	/**
	 * Set only by the radio button clicks in onClick, never read from rgPicsType, so it starts at
	 * 0 to match the tongue option.
	 */
	private int picsType = 0; //默认是舌象
	/**
	 * Read from the arguments in onCreate; it stays 0 when there are no arguments.
	 */
	private int maxPicsNum;
	private OnPicsSelectedListener picsSelectedListener;

	private void openPhotoPicker() {
		PhotoPickerIntent intent = new PhotoPickerIntent(getContext());
		intent.setPhotoCount(maxPicsNum);
		// The result arrives through RxActivityResult rather than onActivityResult. On any result
		// other than RESULT_OK nothing happens and the dialog stays open.
		RxActivityResult.on(this)
						.startIntent(intent)
						.subscribe(new Consumer<ActivityResult<ConsiliaEditDiseasePicSelDialog>>() {
							@Override public void accept(@NonNull ActivityResult<ConsiliaEditDiseasePicSelDialog> result) throws Exception {
								if (result.getResultCode() == Activity.RESULT_OK) {
									// Get data from onActivityResult
									Intent data = result.getData();
									if (data != null) {
										if (picsSelectedListener != null) {
											ArrayList<String> picsPathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
											// The listener is called only for a non-empty
											// selection, but the dismiss below runs on every
											// RESULT_OK, whether or not there is data or a
											// listener.
											if (!picsPathList.isEmpty()) {
												//callback
												picsSelectedListener.onPicsSelected(picsType, picsPathList);
											}
										}
									}
									dismiss();
								}
							}
						});
	}

	/**
	 * Needs getDialog(), so it is called from onActivityCreated, after the dialog exists. Gravity
	 * BOTTOM with MATCH_PARENT width and WRAP_CONTENT height gives a full-width panel at the
	 * bottom of the screen.
	 */
	private void configureWindow() {
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;  // 位置设置为底部
		window.setAttributes(lp);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public static ConsiliaEditDiseasePicSelDialog newInstance(int maxPicsNum) {
		ConsiliaEditDiseasePicSelDialog fragment = new ConsiliaEditDiseasePicSelDialog();
		Bundle args = new Bundle();
		// Stored in the arguments Bundle so the limit survives fragment re-creation; onCreate
		// reads it back with getInt.
		args.putSerializable("maxPicsNum", maxPicsNum);
		fragment.setArguments(args);
		return fragment;
	}

	public void setPicsSelectedListener(OnPicsSelectedListener picsSelectedListener) {
		this.picsSelectedListener = picsSelectedListener;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		configureWindow();
	}

	@Override
	@OnClick({R.id.btn_picture, R.id.btn_cancel, R.id.rb_tongue, R.id.rb_disease_pic}) public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_picture:
				openPhotoPicker();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.rb_disease_pic:
				picsType = 1;
				break;
			case R.id.rb_tongue:
				picsType = 0; //舌象
				break;

		}
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.shareDialogTheme);
		Bundle args = getArguments();
		if (args != null) {
			maxPicsNum = args.getInt("maxPicsNum");
		}
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_disease_pic_sel, container, false);
		// The returned Unbinder is kept in the inherited unbinder field.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * picsType is 0 for tongue images and 1 for disease pictures. The only call in this dialog
	 * passes a list it has just checked to be non-empty.
	 */
	public interface OnPicsSelectedListener {

		void onPicsSelected(int picsType, ArrayList<String> picsPathList);
	}
}
