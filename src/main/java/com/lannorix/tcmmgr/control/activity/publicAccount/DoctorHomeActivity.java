/*
 * Shows one doctor's public-account details and lets the user change the doctor's role, change
 * whether the doctor is shown, or delete the doctor. The doctor and its list position arrive in a
 * Bundle built by start and read in onCreate. Each change sends a token-bearing request with the
 * doctor's app id and doctor id; when the request helper calls back, the local model and label are
 * updated and a PublicDoctorEditEvent is posted on EventBus with the list position, so the list
 * screen can update that row. Delete posts its event and closes the screen.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PublicDoctorVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.event.PublicDoctorEditEvent;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;

import callback.ErrorCallback;
import callback.RequestCallback;

import de.greenrobot.event.EventBus;

import image.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorHomeActivity extends BaseActivity {
	/**
	 * Keys shared by start, which writes the Bundle, and readIntentExtras, which reads it; both
	 * must use the same names.
	 */
	private static final String DOCTOR_DETAIL_KEY = "doctor_detail_key";
	private static final String LIST_POSITION_KEY = "list_position_key";
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.bottomDivider)
	View   bottomDivider;
	@BindView(R.id.toolbarLayout)
	FrameLayout toolbarLayout;
	@BindView(R.id.iv_head)
	AppCompatImageView  ivHead;
	@BindView(R.id.tv_name)
	AppCompatTextView   tvName;
	@BindView(R.id.tv_level)
	AppCompatTextView   tvLevel;
	@BindView(R.id.tv_fans)
	AppCompatTextView   tvFans;
	@BindView(R.id.tv_consult)
	AppCompatTextView   tvConsult;
	@BindView(R.id.tv_permission)
	AppCompatTextView   tvPermission;
	@BindView(R.id.ll_permission)
	LinearLayout        llPermission;
	@BindView(R.id.tv_visibility)
	AppCompatTextView   tvVisibility;
	@BindView(R.id.ll_visibility)
	LinearLayout        llVisibility;
	@BindView(R.id.tv_delete)
	AppCompatButton     tvDelete;

	private PublicDoctorVO doctor;
	/**
	 * Stays at MINUS_ONE_INTEGER when the extra is absent, and is sent as-is in every edit event.
	 */
	private int listPosition = CommonConstants.MINUS_ONE_INTEGER;

	/**
	 * permissionName is only the label to show; role is the number sent to the server and stored
	 * on the model.
	 */
	private void updateRole(final String permissionName, final int role) {
		if (doctor == null) {
			return;
		}
		RequestParams params = new TokenRequestParams(this);
		params.put("appId", doctor.getWeixinAppid());
		params.put("drId", doctor.getDoctorId());
		params.put("role", role);
		ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.WECHAT_UPDATE_DOCTOR_ROLE_URL, new RequestCallback() {
			// The model, label and event are changed only here, and only while the activity is not
			// finishing, so no change touches a finished screen; event kind 1 marks a role change.
			@Override public void onFailure() {
				if (!isFinishing()) {
					doctor.setWeixinRole(role);
					tvPermission.setText(permissionName);
					EventBus.getDefault().post(new PublicDoctorEditEvent(listPosition, 1, doctor));
				}
			}

			@Override public void onSuccess(JSONObject result) throws JSONException {

			}
		}, new ErrorCallback() {
			@Override public void onError() {

			}
		});
	}

	/**
	 * Same flow as updateRole, sending the value under the show key; the label text and number
	 * come from showVisibilityDialog.
	 */
	private void updateVisibility(final String visibilityName, final int visibility) {
		if (doctor == null) {
			return;
		}
		RequestParams params = new TokenRequestParams(this);
		params.put("appId", doctor.getWeixinAppid());
		params.put("drId", doctor.getDoctorId());
		params.put("show", visibility);
		ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.WECHAT_UPDATE_DOCTOR_SHOW_URL, new RequestCallback() {
			@Override public void onFailure() {
				if (!isFinishing()) {
					doctor.setWeixinShow(visibility);
					tvVisibility.setText(visibilityName);
					// Event kind 2 marks a visibility change and carries the updated doctor.
					EventBus.getDefault().post(new PublicDoctorEditEvent(listPosition, 2, doctor));
				}
			}

			@Override public void onSuccess(JSONObject result) throws JSONException {

			}
		}, new ErrorCallback() {
			@Override public void onError() {

			}
		});
	}

	/**
	 * Sends only app id and doctor id to the status URL; no new status value is included.
	 */
	private void deleteDoctor() {
		if (doctor == null) {
			return;
		}
		RequestParams params = new TokenRequestParams(this);
		params.put("appId", doctor.getWeixinAppid());
		params.put("drId", doctor.getDoctorId());
		ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.WECHAT_UPDATE_DOCTOR_STATUS_URL, new RequestCallback() {
			@Override public void onFailure() {
				if (!isFinishing()) {
					// Event kind 3 carries no doctor, only the position, and the screen then
					// closes.
					EventBus.getDefault().post(new PublicDoctorEditEvent(listPosition, 3));
					finish();
				}
			}

			@Override public void onSuccess(JSONObject result) throws JSONException {

			}
		}, new ErrorCallback() {
			@Override public void onError() {

			}
		});
	}

	/**
	 * Colors the count with title_color and the description with hint_color; for count "12" and
	 * desc " 粉丝" the text has 5 chars, chars 0 to 2 in title color and 2 to 5 in hint color.
	 */
	private SpannableStringBuilder buildCountText(String count, String desc) {
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(count + desc);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_color)), 0, count.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hint_text_color)), count.length(), (count + desc).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return spannableStringBuilder;
	}

	private void readIntentExtras() {
		// Without a "bundle" extra, doctor stays null, so bindDoctorData shows nothing and every
		// edit method returns early.
		if (getIntent() != null && getIntent().hasExtra("bundle")) {
			Bundle bundle = getIntent().getBundleExtra("bundle");
			doctor = (PublicDoctorVO) bundle.getSerializable(DOCTOR_DETAIL_KEY);
			listPosition = bundle.getInt(LIST_POSITION_KEY, CommonConstants.MINUS_ONE_INTEGER);
		}
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
	}

	/**
	 * Entry point for this screen; listPosition is echoed back in every edit event.
	 */
	public static void start(Context context, PublicDoctorVO doctor, int listPosition) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(DOCTOR_DETAIL_KEY, doctor);
		bundle.putInt(LIST_POSITION_KEY, listPosition);
		CommonUtils.startActivityWithBundle(context, DoctorHomeActivity.class, bundle);
	}

	private void showPermissionDialog() {
		// The chosen index plus one becomes the role, so the second option sends role 2.
		final String[] options = {"成员", "管理者", "绑定者"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(options, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				String permission = options[which];
				dialog.cancel();
				updateRole(permission, which + 1);
			}
		});
		builder.show();
	}

	private void bindDoctorData() {
		if (doctor != null) {
			if (!TextUtils.isEmpty(doctor.getDoctorName())) {
				tvName.setText(doctor.getDoctorName());
				toolbar.setTitle(doctor.getDoctorName());
				// setSupportActionBar is called again after setTitle so the action bar picks up
				// the new title.
				setSupportActionBar(toolbar);
			} else {
				tvName.setText("暂无");
				toolbar.setTitle("暂无");
				setSupportActionBar(toolbar);
			}
			// An empty avatar URL falls back to the bundled default icon; otherwise ImageLoader
			// loads the avatar.
			if (TextUtils.isEmpty(doctor.getDoctorAvatar())) {
				Glide.with(this)
						.load(R.drawable.default_account_icon)
						.into(ivHead);
			} else {
				ImageLoader.loadAvatar(this, doctor.getDoctorAvatar(), ivHead);
			}
			// Title, role and display state are shown by looking up the doctor's numeric codes in
			// CommonConstants maps.
			tvLevel.setText(CommonConstants.DOCTOR_TITLE_NAMES.get(doctor.getDoctorTitle()));
			tvFans.setText(buildCountText(String.valueOf(doctor.getWeixinFansNumber()), " 粉丝"));
			tvConsult.setText(buildCountText(String.valueOf(doctor.getWeixinConsulationNumber()), " 咨询"));
			tvPermission.setText(CommonConstants.MEMBER_ROLE_NAMES.get(doctor.getWeixinRole()));
			tvVisibility.setText(CommonConstants.DISPLAY_STATE_NAMES.get(doctor.getWeixinShow()));
		}
	}

	private void showVisibilityDialog() {
		// Index plus one gives the show value, so the first option sends 1 and the second sends 2.
		final String[] options = {"展示", "隐藏"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(options, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				String visibility = options[which];
				dialog.cancel();
				updateVisibility(visibility, which + 1);
			}
		});
		builder.show();
	}

	@Override @OnClick({R.id.ll_permission, R.id.ll_visibility, R.id.tv_delete})
	public void onClick(View v) {
		// Role and visibility open a picker first; delete sends its request at once, with no
		// confirmation.
		switch (v.getId()) {
			case R.id.ll_permission: // 修改权限
				showPermissionDialog();
				break;
			case R.id.ll_visibility: // 在公众号中是否展示
				showVisibilityDialog();
				break;
			case R.id.tv_delete: // 删除
				deleteDoctor();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_home);
		ButterKnife.bind(this);
		// Views are bound first, then extras read, then data shown, because bindDoctorData needs
		// both the views and the doctor.
		setupToolbar();
		readIntentExtras();
		bindDoctorData();
	}
}
