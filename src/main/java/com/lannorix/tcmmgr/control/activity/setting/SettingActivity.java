/*
 * Runs the settings screen. bindViews loads the current user and finds every view, setListeners
 * routes clicks and switch changes back into this activity, initContent fills in the version label
 * and switch states, and updateMenuVisibility hides each item whose server function ID has no
 * stored entry. Switch changes go through onSwitchChanged. It either writes the Wi-Fi upload
 * choice to both MyApplication and the app preferences, or sends the patient-add setting to the
 * server. Logging out and account deletion each send a request carrying the token; their onFailure
 * branches mark the stored user offline and restart at LoginActivity. The call order in onCreate
 * matters because each later step reads fields that bindViews assigns.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorInfoResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.auth.LoginActivity;
import com.lannorix.tcmmgr.control.activity.auth.UpdatePwdActivity;
import com.lannorix.tcmmgr.control.activity.me.DoctorInfoApi;
import com.lannorix.tcmmgr.control.activity.patient.SettingsHelpListActivity;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.control.dialog.AccountCleanDialog;
import com.lannorix.tcmmgr.helpers.UpdateHelper;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.ServerFunctionDao;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ActivityStack;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.common.SingleItemView;
import com.lannorix.tcmmgr.widget.common.SwitchItemView;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;
import com.lannorix.tcmmgr.widget.me.MeItemView;

import greendao.ServerFunctionVO;
import greendao.UserInfo;

import event.NewPatientEvent;

import java.util.List;

import app.data.PrefsHelper;

import prefs.AppPrefs;

import callback.ErrorCallback;
import callback.RequestCallback;

import task.DbTaskCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own switch listener and also passes itself to setOnClickListener, so item clicks
 * arrive in the onClick override below.
 */
public class SettingActivity extends BaseActivity implements SwitchItemView.OnSwitchChangedListener {

    private Toolbar toolbar;
    private MeItemView passwordModifyItem;
    private MeItemView accountBindItem;
    private MeItemView accountCleanItem;
    private MeItemView aboutItem;
    private MeItemView helpItem;
    private SwitchItemView wifiSyncSwitch;
    private SwitchItemView needAgreeSwitch;
    private RelativeLayout checkVersionLayout;
    private RelativeLayout exitLayout;
    private ActionSheetDialog exitDialog;
    private TextView versionCodeText;
    private SingleItemView welcomesItem;
    private LinearLayout setPwdLayout;
    /**
     * Loaded once in bindViews. Its hasPassword flag decides both whether setPwdLayout shows and
     * which mode UpdatePwdActivity opens in.
     */
    private UserInfo currentUser;

    /**
     * Sends the patient-add-agree setting to the server. With no token it returns before any
     * request is made, so the switch keeps the position the user gave it.
     */
    private void updatePatientAddAgree(boolean newState) {
        String token = CommonUtils.getToken(this);
        if (StringUtils.isEmpty(token)) return;

        RequestParams params = new TokenRequestParams(this);
        // The server value is 1 for on and 2 for off; loadPatientAddAgree reads 1 back as on and
        // any other value as off.
        params.put("patientAddAgree", newState ? 1 : 2);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params,
                ApiUrls.DOCTOR_UPDATE_URL, new RequestCallback() {
                    @Override
                    public void onFailure() {
                        CommonUtils.showToast(getApplicationContext(), "设置成功");
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        CommonUtils.showToast(getApplicationContext(), "设置成功");
                        // Only turning the setting on posts NewPatientEvent on the default
                        // EventBus; turning it off posts nothing.
                        if (newState) {
                            EventBus.getDefault().post(new NewPatientEvent());
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        // No network or no answer: the switch goes back to where it was.
                        needAgreeSwitch.setChecked(!newState);
                    }
                });
    }

    /**
     * 检查新版本
     */
    private void checkUpdate() {
        UpdateHelper.checkUpdate(this, false, null);
    }

    /**
     * Turning Wi-Fi-only upload on saves at once. Turning it off first shows a dialog warning
     * about mobile data charges, and only its positive button saves false.
     */
    private void applyWifiSync(boolean isCheck) {
        if (!isCheck) {
            AlertDialog bulid = new AlertDialog.Builder(this).setTitle("")
                    .setMessage("使用非Wifi网络，上传医案将产生流量费用")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The in-memory wifiSyncOnly and the saved preference are written
                            // together. initContent reads wifiSyncOnly, so the two must stay in step.
                            MyApplication.getInstance().wifiSyncOnly = isCheck;
                            PrefsHelper.setBoolean(SettingActivity.this,
                                    PrefsHelper.isWifiSync, isCheck,
                                    PrefsHelper.appConfigure);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling sets the switch back to on, since neither the stored
                            // preference nor the in-memory flag was changed.
                            wifiSyncSwitch.setChecked(true);
                        }
                    }).create();
            bulid.show();
        } else {
            // Makes the same two writes as the dialog's positive button, but without asking first.
            MyApplication.getInstance().wifiSyncOnly = isCheck;
            PrefsHelper.setBoolean(this,
                    PrefsHelper.isWifiSync, isCheck,
                    PrefsHelper.appConfigure);
        }
    }


    /**
     * Requests deletion of the account, sending the phone and captcha entered in
     * AccountCleanDialog along with the token parameters. With an empty token nothing is sent.
     */
    private void cleanAccount(String phone,String captcha) {
        String token = CommonUtils.getToken(this);
        if (StringUtils.isEmpty(token)) return;
        RequestParams params = new TokenRequestParams(this);
        params.put("phone", phone);
        params.put("captcha",captcha);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DOCTOR_DELETE_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                // This onFailure branch ends the local session: it clears the static token, stores
                // the user with no token or password and marked offline, and then starts
                // LoginActivity in a new task.
                MyApplication.token = null;
                UserInfo userInfo = CommonUtils.getUserInfo(getApplicationContext());
                userInfo.setOnline(false);
                userInfo.setToken("");
                userInfo.setPassword("");
                // 保存为离线状态
                UserInfoDao.saveUserInfo(getApplicationContext(), userInfo);

                Bundle extras = new Bundle();
                extras.putInt("type", 2);
                //注销以后会退到登陆界面
                CommonUtils.startActivityNewTaskWithBundle(SettingActivity.this, LoginActivity.class, extras);
                ActivityStack.getInstance().finishAllExceptLogin();
            }

            @Override
            public void onSuccess(JSONObject data) {

            }
        });
    }

    /**
     * 显示版本名字及开关状态
     */
    private void initContent() {
        // getVersionName returns an empty string when the package lookup fails, and the label is
        // then blank.
        versionCodeText.setText(getVersionName());
        // The Wi-Fi switch mirrors the in-memory flag in MyApplication; preferences are not read
        // again here.
        wifiSyncSwitch.setChecked(MyApplication.getInstance().wifiSyncOnly);
        // This call is asynchronous. The need-agree switch keeps whatever state it had until the
        // doctor info callback sets it.
        loadPatientAddAgree();
    }

    /**
     * Shows the "new" badge while the welcomeNewIsFirstShow preference reads false, and hides it
     * once that preference is true.
     */
    private void updateWelcomesBadge(SingleItemView siv) {
        boolean isFirstShowWelcomes = PrefsHelper.getBoolean(
                this,
                PrefsHelper.welcomeNewIsFirstShow, PrefsHelper.appConfigure);
        if (!isFirstShowWelcomes) {
            siv.setTivNew(true);
        }else {
            siv.setTivNew(false);
        }

    }

    private void loadPatientAddAgree() {
        DoctorInfoApi.fetchDoctorInfo(this, new DoctorInfoApi.DoctorInfoCallback() {
            @Override
            public void onDoctorInfo(DoctorInfoResultVO result) {
                // Only a value of 1 checks the switch; 2, 0 or any other value leaves it
                // unchecked.
                if (result.getPatientAddAgree() == 1) {
                    needAgreeSwitch.setChecked(true);
                } else {
                    needAgreeSwitch.setChecked(false);
                }
            }
        }, true);
    }

    // 按服务端开放的功能显示设置项
    private void updateMenuVisibility() {
        // Visibility is set only in onComplete, after the server function table has loaded. Until
        // then every item keeps its layout visibility.
        ServerFunctionDao.loadServerFunctions(new DbTaskCallback() {
            @Override
            public void onComplete() {
                // Each item shows only when its function ID returns a non-empty list; null or
                // empty hides it with GONE. The IDs map as follows: 61 welcomes, 63 Wi-Fi sync, 62
                // need-agree, 64 password, 73 account bind, 78 account clean, 69 version check, 67
                // help and 68 about. The exit item and setPwdLayout are not controlled here.
                List<ServerFunctionVO> features = ServerFunctionDao.queryByFunctionId(61);
                welcomesItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(63);
                wifiSyncSwitch.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(62);
                needAgreeSwitch.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(64);
                passwordModifyItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(73);
                accountBindItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(78);
                accountCleanItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(69);
                checkVersionLayout.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(67);
                helpItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
                features = ServerFunctionDao.queryByFunctionId(68);
                aboutItem.setVisibility(features != null && !features.isEmpty() ? View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // bindViews must run first. setListeners, initContent and updateMenuVisibility all
        // dereference the fields it assigns, and would throw NullPointerException if called before
        // it.
        bindViews();
        setListeners();
        initContent();
        updateMenuVisibility();
    }

    private void setListeners() {
        // Each of these clicks ends up in onClick below, which dispatches on the view ID.
        passwordModifyItem.setOnClickListener(this);
        accountBindItem.setOnClickListener(this);
        accountCleanItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        helpItem.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);
        wifiSyncSwitch.setOnSwitchChangedListener(this);
        needAgreeSwitch.setOnSwitchChangedListener(this);
        welcomesItem.setOnClickListener(this);
    }

    private void bindViews() {
        // Read before the views are bound because the password check at the end of this method
        // needs it.
        currentUser = UserInfoDao.getCurrentUserInfo(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        wifiSyncSwitch = (SwitchItemView) findViewById(R.id.set_item_wifi_sync);
        needAgreeSwitch = (SwitchItemView) findViewById(R.id.set_need_agree);
        passwordModifyItem = (MeItemView) findViewById(R.id.set_item_password_modify);
        accountBindItem = (MeItemView) findViewById(R.id.set_item_account_bind);
        accountCleanItem = (MeItemView)findViewById(R.id.set_item_account_clean);
        setPwdLayout = (LinearLayout)findViewById(R.id.ll_set_pwd);
        aboutItem = (MeItemView) findViewById(R.id.set_item_about);
        helpItem = (MeItemView) findViewById(R.id.set_item_help);
        exitLayout = (RelativeLayout) findViewById(R.id.set_item_exit);
        checkVersionLayout = (RelativeLayout) findViewById(R.id.set_item_check_new_version);
        versionCodeText = (TextView) findViewById(R.id.version_code);
        welcomesItem = findViewById(R.id.set_item_welcomes);
        // Cleared here, then set from preferences by updateWelcomesBadge a few lines later.
        welcomesItem.setTivNew(false);

        toolbar.setTitle(R.string.setting);
        setSupportActionBar(toolbar);

        updateWelcomesBadge(welcomesItem);

        //判断密码是否存在
        if (currentUser.getHasPassword() != null && !currentUser.getHasPassword()) {
            // setPwdLayout appears only when hasPassword is explicitly false. A null flag is
            // treated like a set password and hides it, matching the password item in onClick.
            setPwdLayout.setVisibility(View.VISIBLE);
        } else {
            setPwdLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 注销账号
     */
    private void writeOff() {
        // Logs out on the server. With an empty token no request is sent and the screen does not
        // change.
        String token = CommonUtils.getToken(this);
        if (StringUtils.isEmpty(token)) return;

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true,
                new TokenRequestParams(this), ApiUrls.LOGOUT_URL, new RequestCallback() {
                    @Override
                    public void onFailure() {
                        // This onFailure branch resets the after-login function flag in AppPrefs.
                        // It then does the same offline save and return to LoginActivity as
                        // cleanAccount.
                        AppPrefs.putValue("is_after_login_undate_function", false);
                        MyApplication.token = null;
                        UserInfo userInfo = CommonUtils.getUserInfo(getApplicationContext());
                        userInfo.setOnline(false);
                        userInfo.setToken("");
                        userInfo.setPassword("");
                        // 保存为离线状态
                        UserInfoDao.saveUserInfo(getApplicationContext(), userInfo);

                        Bundle extras = new Bundle();
                        extras.putInt("type", 2);
                        //注销以后会退到登陆界面
                        CommonUtils.startActivityNewTaskWithBundle(SettingActivity.this, LoginActivity.class, extras);
                        ActivityStack.getInstance().finishAllExceptLogin();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {

                    }
                });
    }

    /**
     * show 退出提示dialog
     */
    private void showExitDialog() {
        // A new ActionSheetDialog is built on each call and replaces the previous one in
        // exitDialog. It can be dismissed with back or an outside touch.
        exitDialog = new ActionSheetDialog(this).builder()
                .setTitle(getString(R.string.exit_warm)).setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // 红色选项
        ActionSheetDialog.OnSheetItemClickListener sheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {

            //退出账号的回调，点击注销按钮后系统调用 onClick 方法，
            // 参数 position 表示点击按钮的位置

            @Override
            public void onClick(int position) {

                // The single red item ignores position, so any tap on it logs out.
                writeOff();

            }
        };
        exitDialog.addSheetItem(getString(R.string.write_off), ActionSheetDialog.SheetItemColor.Red,
                sheetItemClickListener);
        exitDialog.show();
    }


    @Override
    public void onSwitchChanged(boolean isCheck, SwitchItemView v) {
        // Dispatch compares against the two fields by identity, so any other SwitchItemView given
        // this listener is ignored.
        if (v == wifiSyncSwitch) {
            // wifi自动上传
            applyWifiSync(isCheck);
        } else if (v == needAgreeSwitch) {
            updatePatientAddAgree(isCheck);
        }
    }


    public String getVersionName() {

        // Starts as an empty string, so a failed package lookup returns "" rather than null.
        String versionname = "";
        try {
            PackageInfo packInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            versionname = packInfo.versionName;
            // The result is the version_name string resource followed directly by versionName,
            // with no separator added.
            versionname = getString(R.string.version_name) + versionname;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionname;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. On API 26 and later it asks the package manager whether
        // this app may now request package installs. If it may, the update check runs again;
        // otherwise a toast reports the missing permission. Below API 26 nothing happens.
        if (requestCode == 1) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    checkUpdate();
                } else {
                    ToastUtil.showShortToast("没有赋予未知来源安装权限");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs for every click before the ID switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.set_item_password_modify:
                // Mode 2 is used only when hasPassword is explicitly false; null or true opens
                // mode 1.
                if (currentUser.getHasPassword() != null && !currentUser.getHasPassword()) { // 没有设置过密码
                    UpdatePwdActivity.start(this, 2);

                } else { // 设置过密码
                    UpdatePwdActivity.start(this, 1);
                }
                break;
            case R.id.set_item_account_bind:
                CommonUtils.startActivity(this, SettingAccountBindActivity.class);

                break;
            case R.id.set_item_account_clean:
                // The dialog collects the phone and captcha, and only its confirm callback starts
                // cleanAccount.
                AccountCleanDialog.newInstance(new AccountCleanDialog.CleanConfirmListener() {
                    @Override
                    public void onConfirm(String phone,String captcha) {
                        cleanAccount(phone, captcha);
                    }
                }).show(getSupportFragmentManager(),"kljdsgkl");
                break;
            case R.id.set_item_about:
                CommonUtils.startActivity(this, AboutUsActivity.class);

                break;
            case R.id.set_item_help:
                CommonUtils.startActivity(this, SettingsHelpListActivity.class);
                break;
            case R.id.set_item_exit:
                // 退出账号
                showExitDialog();
                break;
            case R.id.set_item_check_new_version: // 检查新版本

                checkUpdate();
                break;
            case R.id.set_item_welcomes:
                EditWelcomesActivity.start(this);
                break;
            case R.id.title_back:
                this.finish();
                break;
            default:
                break;
        }
    }


}
