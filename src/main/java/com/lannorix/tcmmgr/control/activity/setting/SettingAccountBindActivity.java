/*
 * Shows which phone, WeChat and QQ accounts are linked to the signed-in user and lets the user
 * bind or unbind the two social platforms. onCreate binds the views and calls loadAccountInfo,
 * which fetches the binding record into accountBindVO and paints the rows through
 * refreshBindViews. Until that record arrives, onClick ignores taps. Tapping an unbound social row
 * runs rebindPlatform, which clears the platform's stored authorization and then lets
 * bindPlatformAccount fetch the platform profile and post it to the server. Tapping a bound row
 * opens a one-item sheet that calls unbindAccount. accountBindVO is the state these callbacks
 * share, and they update it alongside the row texts.
 */
package com.lannorix.tcmmgr.control.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AccountBindVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.dialog.ActionSheetDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import callback.ErrorCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingAccountBindActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottomDivider)
    View bottomDivider;

    @BindView(R.id.toolbarLayout)
    FrameLayout toolbarLayout;

    // 绑定手机
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;


    // 绑定微信
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;

    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;


    // 绑定QQ
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;

    @BindView(R.id.rl_bind_qq)
    RelativeLayout rlBindQq;

    /**
     * Binding record from the server, null until loadAccountInfo succeeds. bindPlatformAccount and
     * refreshBindViews read it without a null check, so they rely on the guard at the top of
     * onClick.
     */
    private AccountBindVO accountBindVO;
    /**
     * Replaced with a new sheet each time showUnbindDialog runs.
     */
    private ActionSheetDialog actionSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account_bind);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because loadAccountInfo also sets up the toolbar field
        // that bind fills in.
        loadAccountInfo();
    }

    /**
     * 第三方平台解绑账号
     */
    private void unbindAccount(int unbindType) {
        RequestParams requestParams = new TokenRequestParams(this);
        // unbindType uses the codes chosen in onClick: 1 for WeChat, 2 for QQ.
        requestParams.put("unbindType", unbindType);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, requestParams, ApiUrls.UNBIND_THIRD_ACCOUNT_URL, new RequestCallback() {
            @Override
            public void onFailure() {
                if (unbindType == 1) {
                    accountBindVO.setBindWeixinOpenId(null);
                    accountBindVO.setBindWeixinNickName(null);
                    tvBindWx.setText(getString(R.string.go_to_bind));
                } else if (unbindType == 2) {
                    accountBindVO.setBindQQOpenId(null);
                    accountBindVO.setBindQQNickName(null);
                    tvBindQq.setText(getString(R.string.go_to_bind));
                }
            }

            @Override
            public void onSuccess(JSONObject responseJObj) {
            }
        });
    }

    /**
     * 加载账号信息
     */
    private void loadAccountInfo() {
        // The title and action bar are set before the token check, so the screen has its bar even
        // when no request is made.
        toolbar.setTitle("账号绑定");
        setSupportActionBar(toolbar);

        // With no token no request is sent: accountBindVO stays null, the rows keep their layout
        // text, and every row tap is ignored.
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        ApiRequestHelper.requestJsonObject(this, true,
                new TokenRequestParams(this), ApiUrls.GET_ACCOUNT_BINDING_INFO_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // Gson maps the response fields onto AccountBindVO, and the rows are
                        // repainted from the new record.
                        accountBindVO = GsonUtils.getGson().fromJson(response.toString(), AccountBindVO.class);
                        refreshBindViews();
                    }
                },
                new ErrorCallback() {
                    // A failed load leaves accountBindVO null, so the rows keep their layout text
                    // and taps do nothing.
                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * 获取第三方平台用户信息并绑定
     */
    private void bindPlatformAccount(Activity platformAction, final SHARE_MEDIA shareMedia) {
        // getPlatformInfo runs the platform authorization and hands the user profile to onComplete
        // as a string map. The result reaches the SDK through the onActivityResult forwarding
        // below.
        UMShareAPI.get(platformAction).getPlatformInfo(platformAction, shareMedia, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                RequestParams requestParams = new TokenRequestParams(SettingAccountBindActivity.this);
                // accountBindVO is non-null here because this path only starts from onClick after
                // its null check. The phone is sent together with the openid and name entries from
                // the SDK's profile map.
                requestParams.put("phone", accountBindVO.getBindPhone());
                requestParams.put("openId", data.get("openid"));
                // bindType follows the same codes as unbindType, 1 for WeChat and 2 for QQ. Any
                // other media leaves it unset.
                if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                    requestParams.put("bindType", 1);
                } else if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                    requestParams.put("bindType", 2);
                }
                requestParams.put("nickName", data.get("name"));
                requestParams.put("needCaptcha", 2);

                ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(SettingAccountBindActivity.this, true, requestParams, ApiUrls.THIRD_REGISTER_URL, new RequestCallback() {
                    @Override
                    public void onFailure() {
                        // A failure shows a platform-specific long toast saying the social account
                        // is already linked to another account. Other media show nothing.
                        if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                            ToastUtil.showLongToast(SettingAccountBindActivity.this, "该微信账号已经绑定其它青禾账号，请先解绑或者更换其它微信号");
                        } else if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                            ToastUtil.showLongToast(SettingAccountBindActivity.this, "该QQ账号已经绑定其它青禾账号，请先解绑或者更换其它QQ账号");
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject responseJObj) {
                        ToastUtil.showShortToast("绑定成功");
                        // On success the row text and the cached record are both updated locally
                        // without reloading, so the next tap on this row opens the unbind sheet
                        // instead of binding again.
                        if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                            tvBindWx.setText(data.get("name"));
                            accountBindVO.setBindWeixinOpenId(data.get("openid"));
                            accountBindVO.setBindWeixinNickName(data.get("name"));
                        } else if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                            tvBindQq.setText(data.get("name"));
                            accountBindVO.setBindQQOpenId(data.get("openid"));
                            accountBindVO.setBindQQNickName(data.get("name"));
                        }
                    }
                });
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * 刷新绑定状态展示
     */
    private void refreshBindViews() {
        // The pattern masks the middle four digits of an eleven-digit run, so 12345678901 is shown
        // as 123****8901. A value without eleven consecutive digits is shown unchanged. An empty
        // phone leaves the layout text in place.
        if (!TextUtils.isEmpty(accountBindVO.getBindPhone())) {
            tvBindPhone.setText(accountBindVO.getBindPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // The openId, not the nickname, decides whether a row counts as bound, so a bound account
        // with an empty nickname shows empty text.
        if (TextUtils.isEmpty(accountBindVO.getBindWeixinOpenId())) {
            tvBindWx.setText(getString(R.string.go_to_bind));
        } else {
            tvBindWx.setText(accountBindVO.getBindWeixinNickName());
        }

        if (TextUtils.isEmpty(accountBindVO.getBindQQOpenId())) {
            tvBindQq.setText(getString(R.string.go_to_bind));
        } else {
            tvBindQq.setText(accountBindVO.getBindQQNickName());
        }
    }

    /**
     * Builds a fresh cancelable sheet with a single red item. Tapping it starts the unbind for the
     * captured type, and the clicked position is ignored.
     */
    private void showUnbindDialog(final int unbindType) {

        actionSheetDialog = new ActionSheetDialog(this)
                .builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);

        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                unbindAccount(unbindType);
            }
        };
        actionSheetDialog.addSheetItem(getString(R.string.un_bind_account),
                ActionSheetDialog.SheetItemColor.Red, listener);
        actionSheetDialog.show();
    }

    /**
     * 清除已有授权后重新绑定
     */
    private void rebindPlatform(SHARE_MEDIA shareMedia) {
        // Without the platform's client app installed, a toast names the missing app and binding
        // stops. Media other than WeChat and QQ get an empty name.
        if (!UMShareAPI.get(this).isInstall(this, shareMedia)) {
            ToastUtil.showShortToast(this, "请先安装" + (shareMedia.equals(SHARE_MEDIA.WEIXIN) ? "微信" : shareMedia.equals(SHARE_MEDIA.QQ) ? "QQ" : ""));
            return;
        }
        // Deleting the stored authorization first forces a new authorization, so the profile
        // fetched afterwards belongs to the account the user picks now. Binding continues only on
        // onComplete, and an error or cancel ends silently.
        UMShareAPI.get(this).deleteOauth(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                bindPlatformAccount(SettingAccountBindActivity.this, shareMedia);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the platform app's result to UMShareAPI so it can complete the pending
        // authorization and call the registered UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtil.logInfo("onActivityResult: " + requestCode + "\n" + resultCode + "\n" + data);
    }

    @Override
    @OnClick({R.id.rl_bind_wx, R.id.rl_bind_qq, R.id.rl_bind_phone})
    public void onClick(View v) {
        // 绑定信息尚未加载
        if (accountBindVO == null) {
            return;
        }
        // Each social row toggles on whether its openId is empty. An empty openId starts binding,
        // and a present one opens the unbind sheet with 1 for WeChat or 2 for QQ.
        switch (v.getId()) {
            case R.id.rl_bind_wx: //绑定微信/解绑
                if (TextUtils.isEmpty(accountBindVO.getBindWeixinOpenId())) {
                    rebindPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    showUnbindDialog(1);
                }
                break;

            case R.id.rl_bind_qq://绑定qq/解绑
                if (TextUtils.isEmpty(accountBindVO.getBindQQOpenId())) {
                    rebindPlatform(SHARE_MEDIA.QQ);
                } else {
                    showUnbindDialog(2);
                }
                break;

            case R.id.rl_bind_phone: //绑定手机
                // The phone row opens the phone screen only when a phone is already on record,
                // passing that number along. Otherwise the tap does nothing.
                if (!TextUtils.isEmpty(accountBindVO.getBindPhone())) {
                    SettingPhoneBindActivity.launch(this, accountBindVO.getBindPhone());
                }
                break;


        }
    }
}
