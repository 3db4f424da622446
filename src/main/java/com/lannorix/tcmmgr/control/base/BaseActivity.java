/*
 * Base for the app's activities. onCreate checks the shared tab selection, registers the activity
 * in ActivityStack, creates the CompositeDisposable and installs the base title layout. It then
 * makes the status bar transparent and shows a draggable feedback float unless the class is on the
 * exclusion list. Subclasses then call setContentView with their own layout, which is inflated
 * into the base layout's content frame instead of replacing it. onDestroy unregisters from
 * EventBus, leaves the stack, disposes Rx work and cancels the float, and the class also offers a
 * shared loading dialog, fragment switching, AppPrefs-backed parameters by key, and touch
 * listeners asked before normal dispatch.
 */
package com.lannorix.tcmmgr.control.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.appoint.AppointActivity;
import com.lannorix.tcmmgr.control.activity.appoint.AppointSettingsActivity;
import com.lannorix.tcmmgr.control.activity.auth.ForgetPwdActivity;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.activity.auth.RegisterActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.ClassicalPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.CommonPrescriptionActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.CommonPrescriptionSearchActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.CommonlyPrescriptionDetailActivity;
import com.lannorix.tcmmgr.control.activity.eprescription.MyAddressListActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultInquiryChooseActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultPayRecordActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultPayRecordDetailActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.ConsultSettingsActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.FreeConsultPatientListActivity;
import com.lannorix.tcmmgr.control.activity.followup.consult.TimeConsultCostSettingsActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupChooseGroupActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupChoosePatientActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendActivity;
import com.lannorix.tcmmgr.control.activity.followup.group.GroupSendMessageActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryDetailActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryDoneActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryEditActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryEditChoiceContentActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryEditFillContentActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryFeeHelpActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryFromChatActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryFromHomeActivity;
import com.lannorix.tcmmgr.control.activity.inquiry.InquiryTemplateDetailActivity;
import com.lannorix.tcmmgr.control.activity.me.AnnouncementActivity;
import com.lannorix.tcmmgr.control.activity.me.DoctorEditActivity;
import com.lannorix.tcmmgr.control.activity.me.DoctorNameEdit;
import com.lannorix.tcmmgr.control.activity.me.FavoritesActivity;
import com.lannorix.tcmmgr.control.activity.me.GoodAtActivity;
import com.lannorix.tcmmgr.control.activity.me.GoodAtDragSortActivity;
import com.lannorix.tcmmgr.control.activity.me.IntroductionEditActivity;
import com.lannorix.tcmmgr.control.activity.me.diagnose.DiagnoseAddressList2Activity;
import com.lannorix.tcmmgr.control.activity.me.diagnose.DiagnoseEditActivity;
import com.lannorix.tcmmgr.control.activity.me.dynamic.DynamicActivity;
import com.lannorix.tcmmgr.control.activity.patient.AllPatientActivity;
import com.lannorix.tcmmgr.control.activity.patient.HonorWallActivity;
import com.lannorix.tcmmgr.control.activity.patient.PatientGroupListActivity;
import com.lannorix.tcmmgr.control.activity.patient.RemarkActivity;
import com.lannorix.tcmmgr.control.activity.patient.SearchPatientActivity;
import com.lannorix.tcmmgr.control.activity.patient.SettingsHelpListActivity;
import com.lannorix.tcmmgr.control.activity.patient.TakePictureHisActivity;
import com.lannorix.tcmmgr.control.activity.publicAccount.BindAccountActivity;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicInviteDrActivity;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicListActivity;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicPatientAddActivity;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicTutorialActivity;
import com.lannorix.tcmmgr.control.activity.registration.RegistrationBriefActivity;
import com.lannorix.tcmmgr.control.activity.registration.RegistrationListActivity;
import com.lannorix.tcmmgr.control.activity.setting.FeedBackActivity;
import com.lannorix.tcmmgr.control.activity.setting.AboutUsActivity;
import com.lannorix.tcmmgr.control.activity.setting.SettingAccountBindActivity;
import com.lannorix.tcmmgr.control.activity.setting.SettingActivity;
import com.lannorix.tcmmgr.control.activity.workroom.PrescriptionListActivity;
import com.lannorix.tcmmgr.control.activity.workroom.TreatmentCheckActivity;
import com.lannorix.tcmmgr.helpers.ItemActionListener;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.helpers.TabSelectionHolder;
import com.lannorix.tcmmgr.util.ActivityStack;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import prefs.AppPrefs;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, ItemActionListener {

	public interface TouchEventListener {
		boolean dispatchTouchEvent(MotionEvent e);
	}

	/**
	 * Canonical names of activities on which showFeedbackFloat creates no float; the match is on
	 * the exact runtime class, so a subclass of a listed activity still gets the float.
	 */
	private static final String[] excludedActivityNames = {
			FeedBackActivity.class.getCanonicalName(), CommonPrescriptionActivity.class.getCanonicalName(),
			CommonlyPrescriptionDetailActivity.class.getCanonicalName(),
			ClassicalPrescriptionDetailActivity.class.getCanonicalName(),
			CommonPrescriptionSearchActivity.class.getCanonicalName(), TakePictureHisActivity.class.getCanonicalName(),
			DoctorEditActivity.class.getCanonicalName(), HonorWallActivity.class.getCanonicalName(),
			FavoritesActivity.class.getCanonicalName(), SettingActivity.class.getCanonicalName(),
			MyAddressListActivity.class.getCanonicalName(), ForgetPwdActivity.class.getCanonicalName(),
			RegisterActivity.class.getCanonicalName(), IntroductionEditActivity.class.getCanonicalName(),
			DiagnoseEditActivity.class.getCanonicalName(), DiagnoseAddressList2Activity.class.getCanonicalName(),
			AppointSettingsActivity.class.getCanonicalName(), AppointActivity.class.getCanonicalName(),
			DoctorNameEdit.class.getCanonicalName(),

			GoodAtActivity.class.getCanonicalName(), GoodAtDragSortActivity.class.getCanonicalName(),
			SettingAccountBindActivity.class.getCanonicalName(), AboutUsActivity.class.getCanonicalName(),
			SettingsHelpListActivity.class.getCanonicalName(), LoginActivity.class.getCanonicalName(),

			PublicListActivity.class.getCanonicalName(), RegistrationBriefActivity.class.getCanonicalName(),
			ConsultSettingsActivity.class.getCanonicalName(), AllPatientActivity.class.getCanonicalName(),

			InquiryFromHomeActivity.class.getCanonicalName(), DynamicActivity.class.getCanonicalName(),
			TreatmentCheckActivity.class.getCanonicalName(), AnnouncementActivity.class.getCanonicalName(),
			PrescriptionListActivity.class.getCanonicalName(),

			PublicPatientAddActivity.class.getCanonicalName(), PublicInviteDrActivity.class.getCanonicalName(),
			BindAccountActivity.class.getCanonicalName(), PublicTutorialActivity.class.getCanonicalName(),

			RegistrationListActivity.class.getCanonicalName(), ConsultPayRecordActivity.class.getCanonicalName(),
			FreeConsultPatientListActivity.class.getCanonicalName(),
			TimeConsultCostSettingsActivity.class.getCanonicalName(),
			ConsultInquiryChooseActivity.class.getCanonicalName(),
			ConsultPayRecordDetailActivity.class.getCanonicalName(),

			SearchPatientActivity.class.getCanonicalName(), PatientGroupListActivity.class.getCanonicalName(),
			RemarkActivity.class.getCanonicalName(),

			GroupSendActivity.class.getCanonicalName(), GroupChoosePatientActivity.class.getCanonicalName(),
			GroupSendMessageActivity.class.getCanonicalName(),

			InquiryFromChatActivity.class.getCanonicalName(), InquiryTemplateDetailActivity.class.getCanonicalName(),
			GroupChooseGroupActivity.class.getCanonicalName(),

			InquiryDetailActivity.class.getCanonicalName(),

			InquiryDoneActivity.class.getCanonicalName(), InquiryEditActivity.class.getCanonicalName(),
			InquiryEditChoiceContentActivity.class.getCanonicalName(),
			InquiryEditFillContentActivity.class.getCanonicalName(),
			InquiryFeeHelpActivity.class.getCanonicalName(),

	};
	/* 内容布局 */
	protected ViewGroup contentLayout;
	/**
	 * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so a
	 * non-null value means a dialog was built since the last dismiss.
	 */
	public ProgressDialog loadingDialog;
	/* 提供dispose事件，销毁Rxjava */
	protected CompositeDisposable disposables;
	/* 反馈浮窗 */
	protected XToast floatToast;
	/**
	 * Gates the MobclickAgent page calls in onResume and onPause; both read the same flag, so the
	 * two calls stay paired.
	 */
	private boolean statisticsEnabled = true;
	protected boolean lightStatusBar = true;// 黑色状态栏
	protected boolean fitsSystemWindows = true;// 内容布局是否适配系统窗口
	/**
	 * Created on the first addTouchListener call; until then it is null, which dispatchTouchEvent
	 * treats as no listeners.
	 */
	private List<TouchEventListener> touchListeners;

	/**
	 * After this runs, disposables is null until the next onCreate, so anything that adds to it
	 * must not run after onDestroy.
	 */
	protected void clearDisposables() {
		if (disposables != null && !disposables.isDisposed()) {
			disposables.dispose();
			disposables.clear();
			disposables = null;
		}
	}

	/**
	 * True for the media image or video permission on API 34 and up when the user allowed only
	 * selected photos, which leaves those two denied while the picker can still open.
	 */
	protected boolean isCoveredBySelectedAccess(String permission) {
		// Any other permission, or an API level below 34, yields false whatever has been granted.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
				&& (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
				|| Manifest.permission.READ_MEDIA_VIDEO.equals(permission))
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Sets or clears the dark-icon status bar bit through hidden WindowManager.LayoutParams fields
	 * found by reflection. It returns true only when both fields were found and the attributes
	 * written back, and false for a null window or any exception, so a caller can try another
	 * route.
	 */
	public static boolean setMeizuStatusBarDark(Window window, boolean dark) {
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag is a static field, hence the null receiver, while the flags word
				// belongs to this window; with a bit of 4 and flags of 1, dark gives 5 and light
				// gives 1 & ~4 = 1, leaving other bits untouched.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				// Writing lp back through setAttributes is what makes the window apply the changed
				// flags.
				window.setAttributes(lp);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	// 由第一个触摸监听决定返回值
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Both branches return on the first pass, so only the first registered listener is ever
		// asked. The activity's own dispatch runs in either case, and a true from the listener
		// only forces the result to true.
		if (touchListeners != null) {
			for (TouchEventListener touchListener : touchListeners) {
				if (!touchListener.dispatchTouchEvent(e)) {
					return super.dispatchTouchEvent(e);
				} else {
					super.dispatchTouchEvent(e);
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(e);
	}

	public void superFinishAfterTransition() {
		super.finishAfterTransition();
	}

	@Override
	public Resources getResources() {
		return super.getResources();
	}

	/**
	 * Works like the Meizu variant, but through a MIUI-only LayoutParams class and the window's
	 * setExtraFlags(value, mask). Passing the flag as both value and mask sets it, and passing 0
	 * with the flag as mask clears only that bit; any reflection failure leaves the result false.
	 */
	public static boolean setMiuiStatusBarDark(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				// The field is static, so the object passed as receiver is ignored.
				int darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					//状态栏透明且黑色字体
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {
					//清除黑色字体
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	public void showToast(String msg) {
		CommonUtils.showToast(this, msg);
	}

	/* 移除触摸监听 */
	@Deprecated
	public void removeTouchListener(@NonNull TouchEventListener listener) {
		if (touchListeners == null) {
			return;
		}
		touchListeners.remove(listener);
	}

	/* 添加触摸监听 */
	@Deprecated
	public void addTouchListener(@NonNull TouchEventListener listener) {
		if (touchListeners == null) {
			touchListeners = new ArrayList<>();
		}
		// The order of adding matters, because only the first listener in the list affects
		// dispatchTouchEvent.
		touchListeners.add(listener);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onItemSelected2(@NonNull String item) {

	}

	@Override
	public void onRefresh2() {
		// A refresh closes the loading dialog by default; subclasses override this to do the
		// actual work.
		dismissLoadingDialog();
	}

	@Override
	public void onLoadMore() {
		// Load-more opens the loading dialog, reusing an existing one if present.
		showLoadingDialog();
	}

	@Override
	public void onItemDeleted(@NonNull String item) {
	}

	public void initListeners() {
		/**
		 * 继承后使用
		 */
	}

	public void loadData() {
		/**
		 * 继承后使用
		 */
	}

	protected void initViews() {
		/**
		 * 继承后使用
		 */
	}

	/**
	 * Lets content draw behind a transparent status bar: LAYOUT_STABLE with LAYOUT_FULLSCREEN
	 * places the layout under the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
	 * setStatusBarColor to take effect.
	 */
	protected void initStatusBar() {
		Window window = getWindow();
		View decor = window.getDecorView();
		int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		decor.setSystemUiVisibility(ui);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);

		// 浅色状态栏使用深色图标
		if (lightStatusBar) {
			// Rewrites the whole visibility value, so it repeats the layout flags from ui; setting
			// only the light flag would drop them.
			decor.setSystemUiVisibility(ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}

	/**
	 * 当前页面是否不在排除列表中
	 */
	private boolean isNotExcluded(String[] excludedNames) {
		// Becomes false on the first canonical-name match; an empty array leaves it true.
		boolean flag = true;
		for (String className : excludedNames) {
			if (getClass().getCanonicalName().equals(className)) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 *  初始化反馈浮动框，排除列表中的页面不显示
	 */
	protected final void showFeedbackFloat() {
		// The exclusion check runs on an io thread and the float is built on the main thread,
		// where view work must happen. For an excluded class onComplete runs first and the emitter
		// drops the following onNext, so the consumer never runs and no float is created.
		Disposable rx = Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
				if (!isNotExcluded(excludedActivityNames)) {
					e.onComplete();
				}
				e.onNext(Boolean.TRUE);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean get) throws Exception {
						// 获取屏幕宽高
						Point point = new Point();
						// getSize fills the point with the display size in pixels; the float sits
						// at the bottom-right, raised by half the height less 50, so a height of
						// 1920 gives an offset of 910.
						getWindowManager().getDefaultDisplay().getSize(point);
						floatToast = new XToast<>(BaseActivity.this)
								.setView(R.layout.custom_float)
								.setGravity(Gravity.END | Gravity.BOTTOM)
								.setYOffset(point.y / 2 - 50)
								.setDraggable(new SpringDraggable())
								.setOnClickListener(R.id.f_bg, new XToast.OnClickListener<ConstraintLayout>() {
									@Override
									public void onClick(XToast<?> toast, ConstraintLayout view) {
										// Each tap records the feedback event before opening
										// FeedBackActivity.
										StatEvents.reportEvent(BaseActivity.this, "feedback");
										startActivity(new Intent(BaseActivity.this, FeedBackActivity.class));
									}
								})
								.show();

					}
				});
		// Added so that clearDisposables in onDestroy cancels a pending subscription; disposables
		// must already exist, which onCreate ensures by creating it before this call.
		disposables.add(rx);

	}

	/**
	 * 子类重写，返回保存参数所用的键
	 */
	public String getSerializedString() {
		// Null means no saved parameter, which makes getSerializedParam return null.
		return null;
	}

	/**
	 * 按 getSerializedString 的键读取已保存的参数
	 */
	public Serializable getSerializedParam() {
		String tag = getSerializedString();
		if (TextUtils.isEmpty(tag)) return null;
		// Reads whatever object was stored under the key, usually by putSerializedParam with the
		// same key, and casts it.
		return (Serializable) AppPrefs.getObject(tag);
	}

	/**
	 * 展示tabFragement
	 */
	public Fragment switchFragment(int res, Fragment from, Fragment to) {
		// from null with to not yet added adds to as the first page. from equal to to returns to
		// with no transaction, which for both null gives null. from added and to non-null hides
		// from and adds or re-shows to. Anything else, such as from not added or from null with to
		// already added, commits nothing and returns null.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The animations are set before the branch but apply only where a transaction is
		// committed.
		ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right);

		if (from == null && to != null && !to.isAdded()) { // 初始化界面
			ft.add(res, to).commit();
			return to;
		} else if (from == to) {// 切换自己也算切换成功
			return to;
		} else if (from != null && from.isAdded() && to != null) {
			if (!to.isAdded()) {
				// Hiding keeps from attached with its view, so switching back only shows it again;
				// hidden and shown fragments receive onHiddenChanged.
				ft.hide(from).add(res, to).commit();
			} else {
				ft.hide(from).show(to).commit();
			}
			return to;
		}
		return null;
	}

	/**
	 * 销毁加载窗
	 */
	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Reset even when the dialog is not showing, so the next showLoadingDialog builds a fresh
		// dialog.
		loadingDialog = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// When the ensureLoggedIn check fails, the activity is finished, but the following steps
		// still run, so the subclass's onCreate that goes on after this finds its content frame.
		super.onCreate(savedInstanceState);
		/*
		  校验未通过时跳转到主页
		 */
		if (!this.ensureLoggedIn()) {
			finish();
		}
		/*
		  把当前Activity添加到栈里面
		 */
		ActivityStack.getInstance().addActivity(this);
		/*
		  初始化Rx销毁类
		 */
		disposables = new CompositeDisposable();
		/*
		  初始化当前布局
		 */
		setContentView(R.layout.activity_base_title);
		/*
		   切换沉浸模式,状态栏处理
		*/
		initStatusBar();
		// Runs after disposables is created, because the subscription is added to it.
		showFeedbackFloat();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (statisticsEnabled) {
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (statisticsEnabled) {
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		/*
		  注销 EventBus
		 */
		if (EventBus.getDefault().isRegistered(this)) {
			// Unregistering only when registered lets subclasses that never used EventBus pass
			// through.
			EventBus.getDefault().unregister(this);
		}
		/*
		  从栈中移除自己
		*/
		ActivityStack.getInstance().removeActivity(this);

		/*
		   销毁rx
		 */
		clearDisposables();
		/*
		   销毁浮动框
		 */
		if (floatToast != null) {
			floatToast.cancel();
		}
	}

	public void startMainActivity() {
		// Starts the tab host without finishing this activity; ensureLoggedIn pairs it with the
		// finish in onCreate.
		startActivity(new Intent(this, MainTabActivity.class));
	}

	private boolean ensureLoggedIn() {
		// An index of -1 in the shared TabSelectionHolder sends the user to MainTabActivity and
		// makes onCreate finish this activity; any other index lets it continue.
		if (TabSelectionHolder.getInstance().getSelectedIndex() == -1) {
			startMainActivity();
			return false;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				// The Up button first pops this activity's fragment back stack, and the activity
				// finishes, with its transition if one is set, only when nothing was popped.
				if (!getSupportFragmentManager().popBackStackImmediate()) {
					supportFinishAfterTransition();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces the container's content without adding to the back stack, so the Up handling in
	 * onOptionsItemSelected does not undo it.
	 */
	public void replaceFragment(int containerViewId, Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
		ft.replace(containerViewId, fragment);
		ft.commit();
	}

	public ProgressDialog showLoadingDialog() {
		if (loadingDialog == null) {
			/*
			   加载窗
			 */
			loadingDialog = new LoadingDialog(this, R.style.load_net_dialog);
			// Back cancels the dialog, but touches outside it do not.
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		// Repeated calls while the dialog is up just return it, so overlapping loads share one
		// dialog and one dismissLoadingDialog closes it for all.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		return loadingDialog;
	}

	public void showToastById(@StringRes int resId) {
		CommonUtils.showToast(this, getString(resId));
	}


	/**
	 * 按键保存参数
	 */
	public void putSerializedParam(String id, Serializable obj) {
		// Stores under any key; a subclass reads the value back when its getSerializedString
		// returns the same key.
		AppPrefs.putObject(id,obj);
	}

	/**
	 * 继承后设置布局id
	 */
	@Override
	public void setContentView(@LayoutRes int layoutResID) {
		// The first call with the base layout inflates it and caches the fl_content frame, and
		// later calls with it do nothing. Any other layout is inflated to replace the frame's
		// children and fill it. That needs contentLayout, which onCreate sets, so subclasses call
		// this after super.onCreate.
		if (contentLayout == null && R.layout.activity_base_title == layoutResID) {
			super.setContentView(layoutResID);
			contentLayout = (FrameLayout) findViewById(R.id.fl_content);
		} else if (layoutResID != R.layout.activity_base_title) {
			// Inflated with no parent, so layout params from the root element are dropped and
			// replaced by MATCH_PARENT below.
			View view = LayoutInflater.from(this).inflate(layoutResID, null);
			// Read on each call, so a subclass sets fitsSystemWindows before calling
			// setContentView.
			view.setFitsSystemWindows(fitsSystemWindows);
			contentLayout.removeAllViews();
			contentLayout.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
