/*
 * Shows one patient's archive record and lets the user call the patient, edit the remark, agree to
 * the patient, shield them, switch free consultation, file a complaint or delete them. onCreate
 * reads userId, isAgree, formFlag and durShield from the intent's "bundle" extra. initViews then
 * shows any cached UserInfoResultVO at once and still requests fresh data, which it caches and
 * redraws. showPatientInfo fills the views and attaches most click and switch listeners, so those
 * controls stay inert until data arrives. Requests go through UserApi and ApiRequestHelper, and
 * some results come back over EventBus, including the shield value this activity posts to itself.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ErrorCallback;
import callback.JsonStringCallback;
import callback.RequestCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.patient.archive.ArchiveComplainActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.model.request.UserApi;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.PatientStatusUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import event.NamedEntry;
import event.ListStringHolder;
import event.NewPatientEvent;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives changes from both switches through onSwitchChanged and clicks through the inherited
 * onClick.
 */
public class PatientArchiveActivity extends BaseActivity implements SwitchItemView.OnSwitchChangedListener {
    private static final String consiliaListKey = "consiliaListVO";
    /**
     * Suffix of the Hawk cache key; the key is the user key prefix, then userId, then this string,
     * so there is one entry per patient.
     */
    private static final String userInfoKey = "userInfoResultVO";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_modify_remark)
    TextView tvModifyRemark;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.remind_improve_info)
    TextView remindImproveInfo;
    @BindView(R.id.btn_agree)
    Button llAgree;
    @BindView(R.id.all_patient_consilia)
    Button allPatientConsilia;
    @BindView(R.id.btn_more_prescription)
    Button btnMorePrescription;
    @BindView(R.id.tv_come_from)
    AppCompatTextView tvComeFrom;
    @BindView(R.id.siv_screening)
    SwitchItemView sivScreening;
    @BindView(R.id.siv_free)
    SwitchItemView sivFree;
    @BindView(R.id.siv_complain)
    MeItemView sivComplain;
    /**
     * Null until the cache or the network supplies it; onClick and showDeleteConfirm ignore input
     * while it is null, and the switch listeners are attached only once it is set.
     */
    private UserInfoResultVO userInfo;
    private String userId;
    /**
     * Starts true, but readBundleExtras overwrites it, with false if the bundle lacks the key. It
     * decides whether the remark edit button shows and whether the remind link is active, and
     * agreePatient's request callback sets it back to true.
     */
    private boolean isAgree = true;
    /**
     * Shield code kept on this screen: 0 when absent from the bundle, otherwise whatever the
     * shiled_patient event carries.
     */
    private int durShield;
    /**
     * Picks what onRemindImproveClick does; only "from_patient_activity" and
     * "form_new_fans_request" are handled.
     */
    private String formFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_archive);
        // Binding must come before anything below touches a view field.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must run before initViews, which uses userId for both the cache key and the request.
        readBundleExtras();
        initToolbar();
        bindClickListeners();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_patient, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // Clicks that arrive before any data has loaded are ignored.
        if (userInfo == null) {
            return;
        }
        // name and userId are read by the prescription and consilia screens; the remark, call,
        // agree and complain cases build their own extras or need none.
        Bundle bundle = new Bundle();
        bundle.putString("name", userInfo.getUserName());
        bundle.putString("userId", userInfo.getUserId());
        switch (v.getId()) {
            case R.id.remind_improve_info:
                // Statuses that PatientStatusUtils does not allow get a toast instead of the
                // reminder.
                if (PatientStatusUtils.isAllowedStatus(userInfo.getUserStatus(), userInfo.getPatient())) {
                    onRemindImproveClick();
                } else {
                    ToastUtil.showShortToast(getString(R.string.vitural_patient_can_not_receive));
                }
                break;
            case R.id.btn_more_prescription:
                bundle.putInt("type", MorePrescriptionOrInfoActivity.MoreType.PRESCRIPTION.ordinal());
                bundle.putSerializable("userInfoResultVO", userInfo);
                bundle.putSerializable("from_flag", "more_pres_from_patient_archive");
                CommonUtils.startActivityWithBundle(PatientArchiveActivity.this, ArchiveMorePrescriptionOrInfoActivity.class, bundle);
                break;
            case R.id.all_patient_consilia:
                bundle.putString("title", toolbar.getTitle().toString());
                bundle.putSerializable("resultVO", userInfo);
                CommonUtils.startActivityWithBundle(PatientArchiveActivity.this, PatientConsiliaActivity.class, bundle);
                break;
            case R.id.tv_patient_phone:
                // If the permission has to be requested, the call is made later from
                // onRequestPermissionsResult.
                if (checkCallPermission()) {
                    callPatient();
                }
                break;
            case R.id.tv_modify_remark:
                Bundle remarkBundle = new Bundle();
                remarkBundle.putString("userId", userInfo.getUserId());
                remarkBundle.putString("flag", "fromArchive");
                // The reMark extra is left out entirely when there is no remark.
                if (StringUtils.isNotEmpty(userInfo.getRemark()))
                    remarkBundle.putString("reMark", userInfo.getRemark());
                CommonUtils.startActivityWithBundle(PatientArchiveActivity.this, RemarkActivity.class, remarkBundle);
                break;
            case R.id.btn_agree:
                agreePatient();
                break;
            case R.id.siv_complain:
                if (PatientStatusUtils.isAllowedStatus(userInfo.getUserStatus(), userInfo.getPatient())) {
                    startActivity(ActivityTransferHelper.createIntent(this, ArchiveComplainActivity.class, userInfo.getUserId()));
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.vitural_patient_can_not_complain));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_patient) {
            showDeleteConfirm();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * delete_patient, which deletePatient posts, closes this screen. shiled_patient, which
     * setDurShield posts, stores the entry's title as an int; Integer.valueOf throws
     * NumberFormatException on non-numeric text.
     */
    public void onEventMainThread(NamedEntry event) {
        if (event != null && event.getName().equals("delete_patient")) {
            supportFinishAfterTransition();
        }
        if (event != null && event.getName().equals("shiled_patient")) {
            durShield = Integer.valueOf(event.getTitle());
        }
    }

    /**
     * Any ListStringHolder closes this screen; its edit state is only logged.
     */
    public void onEventMainThread(ListStringHolder holder) {
        if (holder.getEditState() != null) {
            LogUtil.logDebug(holder.getEditState().toString());
        }
        supportFinishAfterTransition();
    }

    /**
     * A non-empty remark in the event wins and is also saved into userInfo. Otherwise the existing
     * remark stays, and with neither the label falls back to R.string.remark_name, not the user
     * name that refreshRemark uses.
     */
    public void onEventMainThread(NewPatientEvent event) {
        if (StringUtils.isNotEmpty(event.getRemark())) {
            tvRemark.setText(event.getRemark());
            userInfo.setRemark(event.getRemark());
        } else if (StringUtils.isNotEmpty(userInfo.getRemark())) {
            tvRemark.setText(userInfo.getRemark());
        } else {
            tvRemark.setText(R.string.remark_name);
        }
    }

    @Override
    public void initViews() {
        UserInfoResultVO userInfoFromCache = Hawk
                .get(UserInfoDao.getUserKeyPrefix(PatientArchiveActivity.this)
                        + userId + userInfoKey, null);
        // When a cached record is shown, the request still runs but gets this flag as false.
        boolean needLoadingFormNetwork = true;
        if (userInfoFromCache != null) {
            userInfo = userInfoFromCache;
            showPatientInfo();
            needLoadingFormNetwork = false;
        }
        // Runs on every create, so a cached record is replaced by the response once it arrives and
        // the cache entry is rewritten.
        UserApi.getUserInfo(this, userId, needLoadingFormNetwork, new UserApi.UserInfoCallback() {
            @Override
            public void onUserInfo(UserInfoResultVO userInfoResultVO) {
                PatientArchiveActivity.this.userInfo = userInfoResultVO;
                Hawk.put(UserInfoDao.getUserKeyPrefix(PatientArchiveActivity.this)
                        + userId + userInfoKey, userInfo);
                showPatientInfo();
            }
        });
    }

    @Override
    public void onSwitchChanged(final boolean isChecked, SwitchItemView switchItemView) {
        if (switchItemView.getId() == R.id.siv_screening) {
            // Statuses that are not allowed flip the switch back to its previous state and send
            // nothing.
            if (!PatientStatusUtils.isAllowedStatus(userInfo.getUserStatus(), userInfo.getPatient())) {
                ToastUtil.showShortToast(getResources().getString(R.string.vitural_patient_can_not_durShield));
                switchItemView.setChecked(!isChecked);
                return;
            }

            // Turning the switch on needs confirmation and sends code 1; turning it off sends code
            // 2 at once.
            if (isChecked) {
                confirmShield(1);
            } else {
                setDurShield(userInfo.getUserId(), 2);
            }
        } else if (switchItemView.getId() == R.id.siv_free) {
            UserApi.setFreeConsultation(isChecked, this, userInfo.getUserId(), new UserApi.ConsultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                    // Sets the switch back to the state it had before the user toggled it.
                    if (isChecked) {
                        sivFree.setChecked(false);
                    } else {
                        sivFree.setChecked(true);
                    }
                    ToastUtil.showShortToast("设置失败请重试");
                }
            });
        }
    }

    private void readBundleExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Without this extra all four fields keep their defaults. With it, any missing key reads
        // as null, false or 0.
        if (intent.hasExtra("bundle")) {
            Bundle bundle = intent.getBundleExtra("bundle");
            userId = bundle.getString("userId");
            isAgree = bundle.getBoolean("isAgree");
            formFlag = bundle.getString("formFlag");
            durShield = bundle.getInt("durShield");
        }
    }

    private void initToolbar() {
        // Placeholder until updateToolbarTitle runs with real data.
        toolbar.setTitle("病人姓名");
        setSupportActionBar(toolbar);
    }

    /**
     * Only these three are always clickable. The phone, remind, remark, avatar and complain
     * listeners are set when data is shown, according to what the data contains.
     */
    private void bindClickListeners() {
        btnMorePrescription.setOnClickListener(this);
        allPatientConsilia.setOnClickListener(this);
        llAgree.setOnClickListener(this);
    }

    /**
     * Can run twice per visit, first for cached data and then for network data, so each branch
     * sets both a state and its opposite rather than relying on defaults.
     */
    private void showPatientInfo() {
        if (TextUtils.isEmpty(userInfo.getUserAppIdName())) {
            tvComeFrom.setVisibility(View.GONE);
        } else {
            tvComeFrom.setVisibility(View.VISIBLE);
            tvComeFrom.setText("来自：" + userInfo.getUserAppIdName());
        }

        updateToolbarTitle();

        // A tap on the avatar opens the full photo only when there is a URL; otherwise the default
        // image is shown and any earlier listener is cleared.
        if (StringUtils.isNotEmpty(userInfo.getAvatarUrl())) {
            ImageLoader.loadAvatar(this, userInfo.getAvatarUrl(), headImage);
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.openSinglePhotoFromBaseActivity(PatientArchiveActivity.this, userInfo.getAvatarUrl(), headImage);
                }
            });
        } else {
            headImage.setImageResource(R.drawable.default_avater);
            headImage.setOnClickListener(null);
        }
        tvNickname.setText("昵称：" + userInfo.getUserName());
        // A null age leaves the previous text in place.
        if (userInfo.getAge() != null) {
            tvPatientSex.setText(new StringBuffer().append(userInfo.getAge()).append("岁"));
        }
        refreshPhoneView();
        Drawable drawable = null;
        // A null sex gets an empty drawable and keeps the default button labels. 1 uses the male
        // icon and the 他 wording, and any other value uses the female icon and the 她 wording.
        if (userInfo.getSex() == null) {
            drawable = new BitmapDrawable();
        } else if (userInfo.getSex() == 1) {
            drawable = ContextCompat.getDrawable(this, R.drawable.man);
            btnMorePrescription.setText("查看他的处方");
            allPatientConsilia.setText("查看他的医案");
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.woman);
            btnMorePrescription.setText("查看她的处方");
            allPatientConsilia.setText("查看她的医案");
        }
        if (drawable != null) {
            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws using the
            // drawable's own bounds, so they must be set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPatientSex.setCompoundDrawables(drawable, null, null, null);
        }
        if (StringUtils.isNotEmpty(userInfo.getCity())) {
            tvAddress.setText(userInfo.getCity());
        } else {
            tvAddress.setText("暂无");
        }
        refreshRemark();
        // The switch and complain listeners are attached only here, once data exists.
        sivScreening.setOnSwitchChangedListener(this);
        sivFree.setOnSwitchChangedListener(this);
        sivComplain.setOnClickListener(this);
        // Shield code 1 means on; any other value shows the switch off.
        if (userInfo.getDurShield() == 1) {
            sivScreening.setChecked(true);
        } else {
            sivScreening.setChecked(false);
        }
        // Only 1 and 2 are mapped; any other value leaves the free switch as it was.
        if (userInfo.getDurFreeConsultation() == 1) {
            sivFree.setChecked(true);
        } else if (userInfo.getDurFreeConsultation() == 2) {
            sivFree.setChecked(false);
        }
    }

    /**
     * Returns silently when there is no token, no id, or a shield code of zero or less.
     */
    private void setDurShield(final String id, final int shield) {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        if (StringUtils.isEmpty(id)) {
            return;
        }
        if (shield <= 0)
            return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", id);
            jsonObject.put("shield", shield);
            RequestParams params = new RequestParams();
            // The body goes out as one JSON string under the jsonObject key, with the JSON
            // streamer enabled.
            params.put("jsonObject", jsonObject.toString());
            params.setUseJsonStreamer(true);
            ApiRequestHelper.startJsonObjectRequest(this, true, params,
                    UrlUtil.formatUrl(PatientArchiveActivity.this, ApiUrls.SHIELD_USER_URL)
                    , new JsonStringCallback() {
                        @Override
                        public void onSuccess(String response) throws JSONException {
                            // This activity's own NamedEntry handler receives the event too and
                            // stores the new value in durShield.
                            NamedEntry test = new NamedEntry("shiled_patient", String.valueOf(shield), id);
                            EventBus.getDefault().post(test);
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) throws JSONException {
                        }
                    }, new ErrorCallback() {
                        @Override
                        public void onError() {
                            ToastUtil.showShortToast("操作失败");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a phone number, tapping it starts a call, and the remind link is hidden but keeps its
     * space (INVISIBLE). Without one the remind link shows: active and green when isAgree, grey
     * and unclickable otherwise.
     */
    private void refreshPhoneView() {
        if (StringUtils.isNotEmpty(userInfo.getPhone())) {
            tvPatientPhone.setText(buildPhoneText(userInfo.getPhone()));
            remindImproveInfo.setVisibility(View.INVISIBLE);
            remindImproveInfo.setOnClickListener(null);
            tvPatientPhone.setOnClickListener(this);
        } else {
            tvPatientPhone.setText("电话号码 ");
            tvPatientPhone.setOnClickListener(null);
            if (isAgree) {
                remindImproveInfo.setVisibility(View.VISIBLE);
                remindImproveInfo.setOnClickListener(this);
                remindImproveInfo.setBackgroundResource(R.drawable.bg_green_border);
                remindImproveInfo.setTextColor(getResources().getColor(R.color.nav_bg));
            } else {
                remindImproveInfo.setVisibility(View.VISIBLE);
                remindImproveInfo.setOnClickListener(null);
                remindImproveInfo.setBackgroundResource(R.drawable.bg_gray_border);
                remindImproveInfo.setTextColor(getResources().getColor(R.color.gray));
            }

        }
    }

    /**
     * 删除按钮
     */
    private void showDeleteConfirm() {
        if (userInfo == null) {
            return;
        }
        // The message depends on consultationStatus: 1 picks the waiting-to-receive warning, 2 the
        // consulting warning, and any other value the plain delete confirmation. Only the positive
        // button deletes.
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt,
                userInfo.getConsultationStatus() == 1 ? R.string.patient_waiting_receive_warn :
                        userInfo.getConsultationStatus() == 2 ? R.string.patient_consulting_warn : R.string.archive_delete_confirm, R.string.confirm, R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (DialogInterface.BUTTON_POSITIVE == i) {
                            deletePatient(userInfo.getUserId());
                        }
                    }
                });
    }

    /**
     * Returns silently when there is no token or no userId.
     */
    private void deletePatient(final String userId) {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        if (StringUtils.isEmpty(userId)) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("userId", userId);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params,
                ApiUrls.DELETE_USER_URL,
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                        // Broadcasts delete_patient, which this activity's handler also receives,
                        // and then closes the screen.
                        NamedEntry deletePatient = new NamedEntry("delete_patient", "delete", userId);
                        EventBus.getDefault().post(deletePatient);
                        supportFinishAfterTransition();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }
                });
    }

    private void agreePatient() {

        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        // Sends the userId field read from the intent, not the id inside userInfo.
        RequestParams params = new TokenRequestParams(this);
        params.put("userId", userId);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params,
                ApiUrls.AGREE_USER_ADD_URL,
                new RequestCallback() {
                    @Override
                    public void onFailure() {
                        // Marks the patient as agreed and announces it with NewPatientEvent. It
                        // then swaps the agree button for the consilia button and redraws the
                        // phone and remark areas, which depend on isAgree.
                        isAgree = true;
                        EventBus.getDefault().post(new NewPatientEvent(userId));
                        allPatientConsilia.setVisibility(View.VISIBLE);
                        llAgree.setVisibility(View.GONE);
                        llAgree.setOnClickListener(null);
                        refreshPhoneView();
                        refreshRemark();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                    }
                });
    }

    private void callPatient() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once instead of opening the dialer, so it needs CALL_PHONE, which
        // checkCallPermission ensures first.
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + userInfo.getPhone()));
        startActivity(intent);
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it starts a request with
     * code 1 and returns false.
     */
    private boolean checkCallPermission() {
        List<String> permissions = new ArrayList();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CALL_PHONE);
        }

        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()])
                    , 1);
            return false;
        }

        // already have the permission
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every request code is handled the same way. An empty result, as when the request is
        // interrupted, does nothing, and any denied entry shows a toast and skips the call.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showShortToast("没有拨号权限");
                    return;
                }
            }

            callPatient();
        }
    }

    private void refreshRemark() {
        // The remark edit button is offered only for agreed patients.
        if (!isAgree) {
            tvModifyRemark.setVisibility(View.GONE);
        } else {
            tvModifyRemark.setVisibility(View.VISIBLE);
            tvModifyRemark.setOnClickListener(this);
        }

        // An empty remark falls back to the user name.
        if (StringUtils.isNotEmpty(userInfo.getRemark())) {
            tvRemark.setText(userInfo.getRemark());
        } else {
            tvRemark.setText(userInfo.getUserName());
        }
    }

    private SpannableStringBuilder buildPhoneText(String phone) {
        // The label is four characters plus five spaces, so the number starts at index 9. For
        // phone 12345 the text is 14 characters, and the green span covers 9 to 14.
        String text = "电话号码     " + phone;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.nav_bg));
        // EXCLUSIVE_INCLUSIVE means text appended at the end would also be green.
        spannableStringBuilder.setSpan(greenSpan, 9, text.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    private void onRemindImproveClick() {
        // from_patient_activity posts archive_improve over EventBus. form_new_fans_request opens
        // FollowupActivity with the patient's id, name, remark and avatar, using empty strings for
        // missing values, flagged as an archive improve-info request.
        if (formFlag.equals("from_patient_activity")) {
            EventBus.getDefault().post(new NamedEntry("archive_improve", getResources().
                    getString(R.string.archive_improve)));
        } else if (formFlag.equals("form_new_fans_request")) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", userInfo.getUserId());
            bundle.putString("name", userInfo.getUserName());
            if (StringUtils.isEmpty(userInfo.getRemark())) {
                bundle.putString("remark", "");
            } else {
                bundle.putString("remark", userInfo.getRemark());
            }
            if (StringUtils.isNotEmpty(userInfo.getAvatarUrl())) {
                bundle.putString("avatarUrl", userInfo.getAvatarUrl());
            } else {
                bundle.putString("avatarUrl", "");
            }
            bundle.putBoolean("isAgree", true);
            bundle.putBoolean("isArchiveImproveInfo", true);
            CommonUtils.startActivityWithBundle(PatientArchiveActivity.this, FollowupActivity.class, bundle);
        }
        // Both handled flags end here, returning RESULT_OK to the caller and closing.
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    private void updateToolbarTitle() {
        // Title priority is remark, then user name, then the placeholder; the toolbar is installed
        // as the action bar again after retitling.
        String title = StringUtils.isNotEmpty(userInfo.getRemark()) ? userInfo.getRemark() :
                StringUtils.isNotEmpty(userInfo.getUserName()) ? userInfo.getUserName() : "病人姓名";
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
    }

    /**
     * Only the positive button sends the shield request; any other button unchecks the switch the
     * user had just checked.
     */
    private void confirmShield(final int shield) {
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt, R.string.archive_shiled_confirm,
                R.string.confirm, R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // BUTTON_POSITIVE is the static DialogInterface constant, reached here
                        // through the dialog instance.
                        if (dialog.BUTTON_POSITIVE == which) {
                            setDurShield(userInfo.getUserId(), shield);
                        } else {
                            sivScreening.setChecked(false);
                        }
                    }
                });
    }
}
