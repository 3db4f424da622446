/*
 * Binds the doctor's account to a public account, choosing one of two routes by button. The wechat
 * button asks the server for a bind URL with authorizationType 2 and shows a share dialog carrying
 * the current user's name and avatar. The browser button asks with authorizationType 1, copies the
 * returned URL to the clipboard and opens it in a viewer. onCreate must bind views and load
 * userInfo before any click is handled.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.ShareHelper;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ClipboardUtils;
import com.lannorix.tcmmgr.util.CommonUtils;

import callback.JsonStringCallback;

import greendao.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.bottomDivider)
	View    bottomDivider;
	@BindView(R.id.toolbarLayout)
	FrameLayout toolbarLayout;
	@BindView(R.id.bt_by_wechat)
	AppCompatButton btByWechat;
	@BindView(R.id.bt_by_browser)
	AppCompatButton btByBrowser;


	/**
	 * Loaded once in onCreate and read only by showBindDialog for the dialog title name and the
	 * share avatar.
	 */
	private UserInfo userInfo;


	/**
	 * Copies first, then fires an ACTION_VIEW intent for the same string; an empty or null URL
	 * does nothing at all.
	 */
	private void copyAndOpenUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			ClipboardUtils.copyText(this, url);
			Intent openPageIntent = new Intent(Intent.ACTION_VIEW);
			openPageIntent.setData(Uri.parse(url));
			startActivity(openPageIntent);
		}
	}

	/**
	 * authorizationType chooses both the server flow and what the success callback does with the
	 * returned string.
	 */
	private void requestBindUrl(final int authorizationType) {
		// With no stored token the method returns before building a request, so both buttons do
		// nothing until a token exists.
		if (TextUtils.isEmpty(CommonUtils.getToken(this))) //没有token时不请求
		{
			return;
		}
		RequestParams requestParams = new TokenRequestParams(this);
		requestParams.put("authorizationType", authorizationType);
		// The server result is handled in the String overload of onSuccess; the JSONObject
		// overload has no body.
		ApiRequestHelper.requestJsonObject(this, true, requestParams, ApiUrls.WECHAT_PUBLIC_AUTHORIZATION_URL, new JsonStringCallback() {
			@Override public void onSuccess(String result) throws JSONException {
				// Type 2 opens the share dialog and type 1 copies and opens the URL; any other
				// value drops the result.
				if (authorizationType == 2)
					showBindDialog(result);
				else if (authorizationType == 1)
					copyAndOpenUrl(result);
			}

			@Override public void onSuccess(JSONObject result) throws JSONException {

			}
		});
	}

	private void setupToolbar() {
		toolbar.setTitle("绑定公众号");
		setSupportActionBar(toolbar);
	}

	private void loadUserInfo() {
		userInfo = UserInfoDao.getCurrentUserInfo(this);
	}

	/**
	 * 显示弹窗
	 *
	 * @param url
	 */
	private void showBindDialog(String url) {
		if (!TextUtils.isEmpty(url)) {
			ShareHelper shareHelper = new ShareHelper(this);
			// The bind_public_weixin resource is a format string filled with the current user's
			// name.
			String dialogTitleText = String.format(getString(R.string.bind_public_weixin), userInfo.getName());
			String shareTitle = getString(R.string.bind_public_weixin_content);
			shareHelper.share(dialogTitleText, shareTitle, url, userInfo.getAvatarUrl());
			shareHelper.setCallback(new ShareHelper.ShareCallback() {
				@Override public void onShareSuccess() {
				}
			});
		}
	}

	@Override @OnClick({R.id.bt_by_wechat, R.id.bt_by_browser})
	public void onClick(View v) {
		// The wechat button maps to type 2 and the browser button to type 1, matching the branches
		// in requestBindUrl.
		switch (v.getId()) {
			case R.id.bt_by_wechat: // 通过微信来绑定
				requestBindUrl(2);
				break;
			case R.id.bt_by_browser: // 通过浏览器来绑定
				requestBindUrl(1);
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);
		// ButterKnife.bind must run before setupToolbar, because the toolbar field is null until
		// it is bound.
		ButterKnife.bind(this);
		setupToolbar();
		loadUserInfo();
	}
}
