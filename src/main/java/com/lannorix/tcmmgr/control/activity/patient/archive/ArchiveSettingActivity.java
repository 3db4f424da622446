/*
 * Settings screen for one patient archive, driven by the UserInfoResultVO passed as the intent
 * extra. Two switches control shielding the patient and free consultation, a row opens
 * ArchiveComplainActivity, and a button deletes the patient after confirmation. Successful shield
 * changes are announced to other screens as NamedEntry events on the EventBus, and deletion posts
 * one as well. Switch changes that are refused or fail are rolled back by setting the switch to
 * the opposite state. onCreate binds views before initViews, which reads the extra and seeds both
 * switches.
 */
package com.lannorix.tcmmgr.control.activity.patient.archive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ErrorCallback;
import callback.JsonStringCallback;
import callback.RequestCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.model.request.UserApi;
import com.lannorix.tcmmgr.util.ActivityTransferHelper;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.PatientStatusUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.me.MeItemView;

import de.greenrobot.event.EventBus;

import event.NamedEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 档案设置
 */
@Deprecated
public class ArchiveSettingActivity extends BaseActivity implements SwitchItemView.OnSwitchChangedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.siv_screening)
    SwitchItemView sivScreening;
    @BindView(R.id.siv_complain)
    MeItemView sivComplain;
    @BindView(R.id.btn_delelte)
    Button btnDelelte;
    @BindView(R.id.siv_free)
    SwitchItemView sivFree;

    /**
     * Read once in initViews; the click and switch handlers read its fields directly, so the extra
     * must be a UserInfoResultVO.
     */
    private UserInfoResultVO userInfo;

    @Override
    protected void initViews() {
        userInfo = (UserInfoResultVO) ActivityTransferHelper.getExtra(getIntent());
        sivScreening.setOnSwitchChangedListener(this);
        sivFree.setOnSwitchChangedListener(this);
        // durShield 1 means shielded; any other value, or a missing extra, leaves the switch off.
        if (userInfo != null && userInfo.getDurShield() == 1) {
            sivScreening.setChecked(true);
        } else {
            sivScreening.setChecked(false);
        }

        // Free consultation uses 1 for on and 2 for off; any other value, or a missing extra,
        // leaves the switch as the layout set it.
        if (userInfo != null && userInfo.getDurFreeConsultation() == 1) {
            sivFree.setChecked(true);
        } else if (userInfo != null && userInfo.getDurFreeConsultation() == 2) {
            sivFree.setChecked(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_setting);
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.setting));
        setSupportActionBar(toolbar);

        initViews();
    }

    @Override
    @OnClick({R.id.siv_complain, R.id.btn_delelte})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.siv_complain:
                // Only patients that PatientStatusUtils allows can be complained about; others get
                // a toast instead. The user id passed here is the extra that
                // ArchiveComplainActivity reads.
                if (PatientStatusUtils.isAllowedStatus(userInfo.getUserStatus(), userInfo.getPatient())) {
                    startActivity(ActivityTransferHelper.createIntent(this,
                            ArchiveComplainActivity.class, userInfo.getUserId()));
                } else {
                    ToastUtil.showShortToast(getResources().getString(R.string.vitural_patient_can_not_complain));
                }
                break;
            case R.id.btn_delelte:
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void onSwitchChanged(final boolean checked, SwitchItemView sivType) {
        if (sivType.getId() == R.id.siv_screening) {
            // A refused change is reverted at once by flipping the switch back to its previous
            // state.
            if (!PatientStatusUtils.isAllowedStatus(userInfo.getUserStatus(), userInfo.getPatient())) {
                ToastUtil.showShortToast(getResources().getString(R.string.vitural_patient_can_not_durShield));
                sivType.setChecked(!checked);
                return;
            }
            // Turning shielding on asks for confirmation first and then sends value 1; turning it
            // off sends value 2 straight away.
            if (checked) {
                showShieldDialog(1);
            } else {
                setShield(userInfo.getUserId(), 2);
            }
        } else if (sivType.getId() == R.id.siv_free) {
            // UserApi sends the request. Success needs no UI change because the switch already
            // shows the new state.
            UserApi.setFreeConsultation(checked, this, userInfo.getUserId(), new UserApi.ConsultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                    // 设置失败时恢复开关状态
                    if (checked) {
                        sivFree.setChecked(false);
                    } else {
                        sivFree.setChecked(true);
                    }
                    ToastUtil.showShortToast("设置失败请重试");
                }
            });
        }
    }

    private void showDeleteDialog() {
        // The message depends on consultationStatus: 1 gives the waiting-to-receive warning, 2 the
        // in-consultation warning, and anything else the plain delete confirmation. In every case,
        // confirming goes on to delete.
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt,
                userInfo.getConsultationStatus() == 1 ? R.string.patient_waiting_receive_warn :
                        userInfo.getConsultationStatus() == 2 ? R.string.patient_consulting_warn :
                                R.string.archive_delete_confirm, R.string.confirm,
                R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            deletePatient(userInfo.getUserId());
                        }
                    }
                });
    }

    private void deletePatient(final String userId) {
        // Does nothing, silently, when there is no token or the user id is empty.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))
                || StringUtils.isEmpty(userId)) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("userId", userId);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DELETE_USER_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                // Subscribers learn of the deletion through a delete_patient entry carrying the
                // user id, and the screen then closes.
                NamedEntry namedEntry = new NamedEntry("delete_patient", "delete", userId);
                EventBus.getDefault().post(namedEntry);
                supportFinishAfterTransition();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

            }
        });
    }

    private void showShieldDialog(final int shield) {
        DialogUtils.showConfirmDialog(this, R.string.warm_prompt,
                R.string.archive_shiled_confirm, R.string.confirm,
                R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            setShield(userInfo.getUserId(), shield);
                        } else {
                            // This dialog only opens after the switch was turned on, so cancelling
                            // turns it back off.
                            sivScreening.setChecked(false);
                        }
                    }
                });
    }

    private void setShield(final String userId, final int shield) {
        // shield must be positive; callers pass 1 to shield or 2 to unshield.
        if (StringUtils.isEmpty(CommonUtils.getToken(this)) || StringUtils.isEmpty(userId) || shield <= 0) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("shield", shield);

            // Sent the same way as complaints: one JSON string under the jsonObject key, streamed
            // as the request body.
            RequestParams params = new RequestParams();
            params.put("jsonObject", jsonObject.toString());
            params.setUseJsonStreamer(true);
            ApiRequestHelper.startJsonObjectRequest(this, true, params,
                    UrlUtil.formatUrl(this, ApiUrls.SHIELD_USER_URL), new JsonStringCallback() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) throws JSONException {

                        }

                        @Override
                        public void onSuccess(String s) throws JSONException {
                            // The event's second field is the shield value as text, for example
                            // "2" after unshielding, so listeners can tell which way the change
                            // went.
                            NamedEntry namedEntry = new NamedEntry("shiled_patient",
                                    String.valueOf(shield), userId);
                            EventBus.getDefault().post(namedEntry);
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
}
