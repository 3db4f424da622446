/*
 * Collects a doctor's name, sex, title and identity, posts them with the user's token to the
 * doctor update endpoint, then opens the main tab screen. onCreate binds the views, wires the four
 * clickable rows to onClick and reads the user record and launch source from the intent. It also
 * asks the server for the doctor's current identity to prefill that row. Each picker dialog sets a
 * visible label and a matching code field together; submitInfo checks the labels and sends the
 * codes. On success the name and title are saved to the local user record, and the next screen
 * depends on whether the launch came from the splash path.
 */
package com.lannorix.tcmmgr.control.activity.welcome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.activity.me.DoctorInfoApi;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import callback.RequestCallback;

import de.greenrobot.event.EventBus;

import greendao.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ImproveInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.edit_sex_name)TextView doctorSex;
    @BindView(R.id.edit_level_name)TextView doctorLevel;
    @BindView(R.id.edit_identity_name)TextView doctorIdentityDesc;
    @BindView(R.id.edt_name)EditText doctorName;

    private boolean fromSplash;
    private Intent launchIntent;
    private UserInfo userInfo;
    /**
     * Defaults to male, so a sex code is always sent even when the sex picker is never used.
     */
    private int doctorSexCode= SEX_MALE;
    /**
     * Stays 0 until a level is picked; submitInfo sends it only when the level label is non-empty.
     */
    private int doctorTitleCode;
    private static final int IDENTITY_1 = 1;
    private static final int IDENTITY_2 = 2;
    private static final int IDENTITY_3 = 3;
    private static final int IDENTITY_4 = 4;
    private static final int IDENTITY_5 = 5;
    private static final int IDENTITY_6 = 6;
    private static final int IDENTITY_7 = 7;
    private static final int IDENTITY_8 = 8;

    private static final int SEX_MALE = 1;
    private static final int SEX_FEMALE = 2;

    /**
     * Set either by the server prefill in showIdentity or by the identity picker. Submission is
     * gated on the identity label rather than on this value.
     */
    private int doctorIdentityId;//身份编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_userinfo);
        ButterKnife.bind(this);

        setupViews();
        loadIntentData();
        loadDoctorIdentity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the login screen and still passes the key on to the superclass, returning its
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToLogin();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Toolbar home also goes to login and consumes the item.
        if (item.getItemId() == android.R.id.home) {
            navigateToLogin();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same nested "bundle" extra with type 2 that the guide screen sends to login.
     */
    private void navigateToLogin() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        intent.putExtra("bundle", bundle);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        supportFinishAfterTransition();
    }

    public void loadDoctorIdentity(){
        // The fetched identity only prefills the form. A null response or null identity leaves the
        // identity row empty, so the user must pick one before submitting.
        DoctorInfoApi.fetchDoctorInfo(this, new DoctorInfoApi.DoctorInfoCallback() {
                    @Override
                    public void onDoctorInfo(DoctorInfoResultVO resp) {
                        if (resp != null && resp.getDoctorIdentity() != null) {
                            int identity = resp.getDoctorIdentity();
                            showIdentity(identity);
                        }
                    }
                }, true);
    }

    /**
     * Maps a server identity code to a name index and an id index in two resource arrays, each of
     * which must hold at least seven entries. Codes 1 to 3 use the same index for both. Code 4
     * shows name 4 with id 3, code 5 shows name 5 with id 4, code 6 shows name 6 with id 5, and
     * code 7 shows name 3 with id 6. Any other code leaves the row unchanged.
     */
    private void showIdentity(int identity){
        String[] identityNames = getResources().getStringArray(R.array.doctor_identity);
        int[] identityIds = getResources().getIntArray(R.array.doctor_identity_id);
        switch (identity){
            case IDENTITY_1:
                doctorIdentityDesc.setText(identityNames[0]);
                doctorIdentityId = identityIds[0];
                break;
            case IDENTITY_2:
                doctorIdentityDesc.setText(identityNames[1]);
                doctorIdentityId = identityIds[1];
                break;
            case IDENTITY_3:
                doctorIdentityDesc.setText(identityNames[2]);
                doctorIdentityId = identityIds[2];
                break;
            case IDENTITY_4:
                doctorIdentityDesc.setText(identityNames[4]);
                doctorIdentityId = identityIds[3];
                break;
            case IDENTITY_5:
                doctorIdentityDesc.setText(identityNames[5]);
                doctorIdentityId = identityIds[4];
                break;
            case IDENTITY_6:
                doctorIdentityDesc.setText(identityNames[6]);
                doctorIdentityId = identityIds[5];
                break;
            case IDENTITY_7:
                doctorIdentityDesc.setText(identityNames[3]);
                doctorIdentityId = identityIds[6];
                break;
        }
    }

    private void loadIntentData(){

        launchIntent = getIntent();
        // There are two launch shapes: with a "fromSplash" extra the user record sits directly on
        // the intent, otherwise it sits inside the "bundle" extra.
        if (launchIntent != null && launchIntent.hasExtra("fromSplash")) {
            fromSplash = true;
            userInfo = (UserInfo) launchIntent.getSerializableExtra("userInfo");
        } else{
            fromSplash = false;
            // 若Bundle中传过来Intent对象的话，则可以通过此种方式获取Serializable对象中的数据
            if (launchIntent != null) {
                // A launch without "fromSplash" must carry a "bundle" extra, since without it
                // getBundleExtra returns null before getSerializable is called.
                userInfo = (UserInfo) launchIntent.getBundleExtra("bundle").getSerializable("userInfo");
            }
        }
    }

    private void setupViews(){
        toolbar.setTitle(R.string.improve_info);
        setSupportActionBar(toolbar);

        // The activity itself receives these clicks and routes them in onClick.
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.edit_sex).setOnClickListener(this);
        findViewById(R.id.edit_level).setOnClickListener(this);
        findViewById(R.id.edit_identity).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.edit_sex:
                showSexDialog();
                break;
            case R.id.edit_level:
                showLevelDialog();
                break;
            case R.id.edit_identity:
                showIdentityDialog();
                break;
        }
    }

    private void showIdentityDialog(){
        final String[] identityNames = getResources().getStringArray(R.array.doctor_identity);
        final int[] identityIds = getResources().getIntArray(R.array.doctor_identity_id);

        DialogUtils.showTextListDialog(this, identityNames, new DialogUtils.DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the same row-to-pair table as showIdentity. Rows 0 to 2 use equal indices,
                // row 3 shows name 3 with id 6, and rows 4 to 6 pair name n with id n - 1. Picking
                // the row the server prefilled therefore sends the same id.
                switch(which){
                    case 0:
                        doctorIdentityDesc.setText(identityNames[0]);
                        doctorIdentityId = identityIds[0];
                        break;
                    case 1:
                        doctorIdentityDesc.setText(identityNames[1]);
                        doctorIdentityId = identityIds[1];
                        break;
                    case 2:
                        doctorIdentityDesc.setText(identityNames[2]);
                        doctorIdentityId = identityIds[2];
                        break;
                    case 3:
                        doctorIdentityDesc.setText(identityNames[3]);
                        doctorIdentityId = identityIds[6];
                        break;
                    case 4:
                        doctorIdentityDesc.setText(identityNames[4]);
                        doctorIdentityId = identityIds[3];
                        break;
                    case 5:
                        doctorIdentityDesc.setText(identityNames[5]);
                        doctorIdentityId = identityIds[4];
                        break;
                    case 6:
                        doctorIdentityDesc.setText(identityNames[6]);
                        doctorIdentityId = identityIds[5];
                        break;
                }
            }
        });
    }

    private void showLevelDialog(){
        final String[] doctorLevelNames = getResources().getStringArray(R.array.doctor_level);

        DialogUtils.showTextListDialog(this, doctorLevelNames, new DialogUtils.DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The title code sent is not the row index: for example, row 0 sends 5, row 5
                // sends 1 and row 6 sends 8. Rows past 7 change nothing.
                switch(which){
                    case 0:
                        doctorLevel.setText(doctorLevelNames[0]);
                        doctorTitleCode = 5;
                        break;
                    case 1:
                        doctorLevel.setText(doctorLevelNames[1]);
                        doctorTitleCode = 6;
                        break;
                    case 2:
                        doctorLevel.setText(doctorLevelNames[2]);
                        doctorTitleCode = 4;
                        break;
                    case 3:
                        doctorLevel.setText(doctorLevelNames[3]);
                        doctorTitleCode = 3;
                        break;
                    case 4:
                        doctorLevel.setText(doctorLevelNames[4]);
                        doctorTitleCode = 2;
                        break;
                    case 5:
                        doctorLevel.setText(doctorLevelNames[5]);
                        doctorTitleCode = 1;
                        break;
                    case 6:
                        doctorLevel.setText(doctorLevelNames[6]);
                        doctorTitleCode = 8;
                        break;
                    case 7:
                        doctorLevel.setText(doctorLevelNames[7]);
                        doctorTitleCode = 7;
                        break;
                }
            }
        });
    }

    private void showSexDialog(){
        final String[] doctorSexNames = getResources().getStringArray(R.array.doctor_sex);

        DialogUtils.showTextListDialog(this, doctorSexNames, new DialogUtils.DialogClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row 0 is male (1); any other row is treated as female (2).
                if(which==0)
                {
                    doctorSex.setText(doctorSexNames[0]);
                    doctorSexCode = SEX_MALE;
                } else{
                    doctorSex.setText(doctorSexNames[1]);
                    doctorSexCode = SEX_FEMALE;
                }
            }
        });
    }
    
    private void submitInfo() {
        final String userToken = CommonUtils.getToken(this);
        // Without a token the submit does nothing and shows no message.
        if(StringUtils.isBlank(userToken)){
            return;
        }

        if (StringUtils.isBlank(doctorName.getText().toString().trim())) {
            String hint = getResources().getString(R.string.name_null_hint);
            CommonUtils.showToast(this, hint);
            return;
        }

        // The identity is required and is checked through its label, since doctorIdentityId has no
        // unset marker.
        if(StringUtils.isBlank(doctorIdentityDesc.getText().toString().trim())){
            String hint = "请选择您的身份";
            CommonUtils.showToast(this, hint);
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("name", doctorName.getText().toString().trim());

        // Title is optional: the code is added only once a level label has been set.
        if(!TextUtils.isEmpty(doctorLevel.getText().toString().trim())){
            params.put("title", doctorTitleCode);
        }

        params.put("doctorIdentity", doctorIdentityId);
        params.put("sex", doctorSexCode);

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(ImproveInfoActivity.this, true, params,
                ApiUrls.DOCTOR_UPDATE_URL, new RequestCallback() {

                    // Runs only after the update request succeeds; the record read from the launch
                    // intent is updated and saved locally.
                    @Override
                    public void onSuccess(JSONObject respObj) throws JSONException {

                        // The title is stored as the code's decimal text, so code 5 becomes "5";
                        // with no level picked it is stored as "0".
                        userInfo.setName(doctorName.getText().toString().trim());
                        userInfo.setTitle(doctorTitleCode+"");
                        UserInfoDao.saveUserInfo(ImproveInfoActivity.this, userInfo);

                        // On the splash path the launch intent is reused for the main tab screen
                        // after the two extras this screen consumed are removed, so any other
                        // extras it carried are passed along.
                        if (fromSplash) {
                            launchIntent.removeExtra("fromSplash");
                            launchIntent.removeExtra("userInfo");
                            launchIntent.setClass(ImproveInfoActivity.this, MainTabActivity.class);

                            startActivity(launchIntent);
                        } else {
                            // Posts a LoginActivity.FinishEvent with 0 to EventBus subscribers
                            // before opening the main tab screen.
                            EventBus.getDefault().post(new LoginActivity.FinishEvent(0));
                            CommonUtils.startActivity(ImproveInfoActivity.this, MainTabActivity.class);

                        }

                        // This screen closes after either path.
                        supportFinishAfterTransition();
                    }

                    // A failed request leaves the form and this screen as they are.
                    @Override
                    public void onFailure() {

                    }
                });
    }
}
