/*
 * Decides on entry whether the user goes straight to the treatment hall or stays on an intro
 * screen. onCreate sets a title and calls loadTreatCheck. A status of 3 starts
 * TreatmentHallActivity with a fade and finishes; any other status reveals checkGroup, retitles
 * the toolbar and calls loadRule. loadRule stores ruleBean and reinstalls the toolbar, which
 * prepares the options menu again, so its first item takes the rule's name and, when tapped, opens
 * the rule's link in AdH5Activity.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ErrorCallback;
import callback.JsonObjectCallback;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RollAdVO;
import com.lannorix.tcmmgr.bean.TreatCheckBean;
import com.lannorix.tcmmgr.bean.TreatmentRuleBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TreatmentCheckActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.check_group)
    Group checkGroup;

    /**
     * Rule title and link; null until loadRule succeeds, and the menu code skips it while null.
     */
    private TreatmentRuleBean ruleBean;

    /**
     * Nothing is requested without a token. On a network error the toolbar is still installed and
     * a toast is shown.
     */
    private void loadTreatCheck() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        TokenRequestParams rp = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonObject(this, true, rp, ApiUrls.ONLINE_DIAGNOSE_CHECK_OPEN_URL
                , new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        TreatCheckBean bean = GsonUtils.getGson().fromJson(response.toString(), TreatCheckBean.class);
                        // status 3 goes straight on to the treatment hall
                        if (bean.getOddInviteStatus() != 3) {
                            // loadRule starts before the toolbar is installed here; its own
                            // setSupportActionBar call later refreshes the menu with the loaded
                            // rule.
                            loadRule();
                            toolbar.setTitle("网诊中心");
                            setSupportActionBar(toolbar);
                            checkGroup.setVisibility(View.VISIBLE);
                        } else {
                            startActivity(new Intent(TreatmentCheckActivity.this, TreatmentHallActivity.class));
                            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
                            finish();
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        setSupportActionBar(toolbar);
                        ToastUtil.showShortToast("网络错误，请检查网络链接");
                    }
                });
    }

    /**
     * On success or failure the toolbar is installed again; setSupportActionBar invalidates the
     * options menu, so onPrepareOptionsMenu runs again and sees the new ruleBean.
     */
    private void loadRule() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        TokenRequestParams rp = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonObject(this, false, rp, ApiUrls.SET_ONLINE_DIAGNOSE_KNOW_URL
                , new JsonObjectCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        ruleBean = GsonUtils.getGson().fromJson(response.toString(), TreatmentRuleBean.class);
                        setSupportActionBar(toolbar);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        setSupportActionBar(toolbar);
                    }
                });
    }

    private void initView() {
        toolbar.setTitle("接诊大厅");
        loadTreatCheck();
    }

    /**
     * Every finish, including the one after jumping to the treatment hall, plays the fade pair set
     * here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_check);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.treatment_check, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Before the rule has loaded, tapping the item does nothing beyond the default handling.
        if (itemId == R.id.treat_check && ruleBean != null) {
            // The rule's name and link go into a RollAdVO, passed to AdH5Activity as the rollAdVO
            // extra.
            RollAdVO rollAdVO = new RollAdVO();
            rollAdVO.setAibTitle(ruleBean.getName());
            rollAdVO.setAibLocationPoint(ruleBean.getLinkUrl());
            Intent intent = new Intent(this, AdH5Activity.class);
            intent.putExtra("rollAdVO", rollAdVO);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (ruleBean != null) {
            // Index 0 is the first item inflated from treatment_check; it takes the rule's name
            // once ruleBean is set.
            menu.getItem(0).setTitle(ruleBean.getName());
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
