/*
 * Base DialogFragment for the app's fragments, used both as pages and as dialogs. It turns two
 * visibility signals, setUserVisibleHint from pagers and onHiddenChanged from hide/show
 * transactions, into onFirstVisible, onVisible and onInvisible hooks. It also offers a delayed
 * callback through a Handler on the creating thread's looper and passes parameters as Serializable
 * bundles or AppPrefs entries. On teardown it releases the ButterKnife binding and the cached root
 * view.
 */
package com.lannorix.tcmmgr.control.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.lannorix.tcmmgr.util.LogUtil;

import prefs.AppPrefs;

import java.io.Serializable;

public class BaseFragment extends DialogFragment implements View.OnClickListener, BaseActivity.TouchEventListener {

	/**
	 * Delay in milliseconds used by scheduleDelayedMessage.
	 */
	private static final int messageDelay = 250;

	protected boolean dataReady;

	protected Unbinder unbinder;
	protected View rootView;
	// handle message for delay
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			onDelayedMessage();
		}
	};
	private boolean hasLoaded = false;

	/**
	 * Setup Fragment with parameters
	 */
	public Bundle createBundle(Serializable bundle, String tag) {
		// A null tag falls back to the default key, which the one-argument overload always uses.
		String key = tag == null ? "activity_transfer_bundle" : tag;
		Bundle ret = new Bundle();
		ret.putSerializable(key, bundle);
		return ret;
	}

	/**
	 * Setup Fragment with parameters
	 */
	public Bundle createBundle(Serializable bundle) {
		return createBundle(bundle, null);
	}

	public String getSerializedString() {
		return null;
	}

	public Serializable getSerializedParam() {
		String tag = getSerializedString();
		if (TextUtils.isEmpty(tag)) return null;
		return (Serializable) AppPrefs.getObject(tag);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Returning false means that, when this is the first registered touch listener,
		// BaseActivity's dispatch keeps its normal result.
		return false;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (rootView != null) {
			// Removes the retained view from its parent and drops the reference, so the view is
			// not held past the fragment.
			ViewGroup vg = (ViewGroup) rootView.getParent();
			if (vg != null) {
				vg.removeView(rootView);
			}
			rootView = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			LogUtil.logDebug("onDestroyView---> unbind");
			unbinder.unbind();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// hasLoaded makes onFirstVisible run only once, before the first onVisible.
		if (getUserVisibleHint()) {
			if (!hasLoaded) {
				hasLoaded = true;
				onFirstVisible();
			}
			onVisible();
		} else {
			onInvisible();
		}
	}

	protected void setDialogBottom() {
		// getDialog is non-null only when the fragment is shown as a dialog, so this applies to
		// dialog use after the dialog exists.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(windowParams);
	}

	@Override
	public void show(FragmentManager fm, String tag) {
		// Calling show after the host has saved its state throws IllegalStateException; it is
		// swallowed, so the dialog is simply not shown.
		try {
			super.show(fm, tag);
		} catch (IllegalStateException e) {
			// Do nothing
		}
	}

	public void onFirstVisible() {

		/**
		 * 继承后使用
		 */
	}

	public void onVisible() {
		/**
		 * 继承后使用
		 */
	}

	public void onInvisible() {

		/**
		 * 继承后使用
		 */
	}

	public void initViews() {
		/**
		 * 继承后使用
		 */
	}

	public void initListeners() {
		/**
		 * 继承后使用
		 */
	}

	public void onDelayedMessage() {
		/**
		 * delay执行，继承后使用
		 */
	}

	public void scheduleDelayedMessage() {
		// post setData with delay
		handler.sendEmptyMessageDelayed(0, messageDelay);
	}

	/**
	 * 按键保存参数
	 */
	public void putSerializedParam(String id, Serializable obj) {
		AppPrefs.putObject(id,obj);
	}
}
