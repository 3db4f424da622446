/*
 * Lets a doctor view, publish, delete and copy notices, and choose public accounts to send a new
 * notice to. initViews must run first: it creates the notices and publicAccounts lists and hands
 * both to one adapter, so every later change edits those lists and then calls
 * notifyDataSetChanged. Notices and accounts are fetched independently at start, and a swipe
 * refresh reloads only notices. The header binder reports submissions, and the adapter reports
 * delete and copy actions with positions that count the header as row 0. Each request is skipped
 * when no token is stored.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorNoticeResultVO;
import com.lannorix.tcmmgr.bean.PublicAccountItemVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.me.AnnouncementAdapter;
import com.lannorix.tcmmgr.control.adapter.me.AnnouncementHeaderBinder;
import com.lannorix.tcmmgr.control.adapter.me.AnnouncementRecyclerViewAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.ClipboardUtils;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import app.data.PrefsHelper;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AnnouncementHeaderBinder.OnSubmitListener,
        AnnouncementAdapter.AnnouncementActionListener {

    private Toolbar toolbar;

    private UltimateRecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private AnnouncementRecyclerViewAdapter adapter;

    private List<DoctorNoticeResultVO> notices;

    private List<PublicAccountItemVO> publicAccounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcement);
        initViews();
        loadNotices(false);
        loadPublicAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen stores true for doctorNoticeIsFirstShow in the appConfigure
        // preferences.
        PrefsHelper.setBoolean(this, PrefsHelper.doctorNoticeIsFirstShow, true, PrefsHelper.appConfigure);
    }

    /**
     * Empties the list and redraws before requesting, so old notices vanish while loading and stay
     * gone if there is no token. The helper's boolean flag is true for the first load and false
     * for a swipe refresh.
     */
    private void loadNotices(final boolean isRefresh) {
        notices.clear();
        adapter.notifyDataSetChanged();

        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        ApiRequestHelper.requestJsonArray(this, !isRefresh, params, ApiUrls.GET_DOCTOR_NOTICE_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray responseArray) {
                List<DoctorNoticeResultVO> noticeResults = GsonUtils.getGson().fromJson(responseArray.toString(), new TypeToken<List<DoctorNoticeResultVO>>() {
                }.getType());
                notices.addAll(noticeResults);
                adapter.notifyDataSetChanged();
                // The swipe spinner is stopped on both success and error.
                recyclerView.setRefreshing(false);
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                recyclerView.setRefreshing(false);
            }
        });
    }

    private void loadPublicAccounts() {
        if (TextUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        // Requests the first page with up to 100 accounts in a single call; no further pages are
        // fetched.
        params.put("pageIndex", 1);
        params.put("pageSize", 100);
        ApiRequestHelper.requestJsonArray(this, true, params, ApiUrls.WECHAT_PUBLIC_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray resp) {
                List<PublicAccountItemVO> list = GsonUtils.getGson().fromJson(resp.toString(), new TypeToken<List<PublicAccountItemVO>>() {
                }.getType());
                // A null or empty result keeps the accounts already held, along with their chosen
                // state.
                if (list != null && !list.isEmpty()) {
                    publicAccounts.clear();
                    publicAccounts.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {

            }
        });
    }

    protected void initViews() {
        publicAccounts = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (UltimateRecyclerView) findViewById(R.id.ultimate_recycler_view);

        toolbar.setTitle(R.string.announcement);
        setSupportActionBar(toolbar);

        notices = new ArrayList<>();
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AnnouncementRecyclerViewAdapter(notices, this, this, publicAccounts);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(R.layout.empty_notice_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        recyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        // Registers this activity so that a pull-down calls onRefresh.
        recyclerView.setDefaultOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadNotices(true);
    }

    /**
     * Joins the app ids of chosen accounts with commas and strips the trailing comma. For example,
     * chosen ids a1 and b2 build "a1,b2," and return "a1,b2". Returns null when nothing is chosen
     * or the list is empty, so onSubmit then sends no appIds parameter.
     */
    private String getSelectedAppIds() {
        String appIds = "";
        if (publicAccounts != null && !publicAccounts.isEmpty()) {
            for (int i = 0; i < publicAccounts.size(); i++) {
                PublicAccountItemVO item = publicAccounts.get(i);
                if (item.isChosen()) {
                    appIds = appIds + item.getWeixinAuthorizerAppId() + ",";
                }
            }
            if (!TextUtils.isEmpty(appIds)) {
                appIds = appIds.substring(0, appIds.length() - 1);
            }
        }
        if (TextUtils.isEmpty(appIds)) {
            return null;
        }
        return appIds;
    }

    @Override
    public void onSubmit(String startDate, String endDate, String content, final AnnouncementHeaderBinder.ViewHolder holder) {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("content", content);

        // Only chosen accounts are sent; the selection is read at the moment of submitting.
        String appIds = getSelectedAppIds();
        if (!TextUtils.isEmpty(appIds)) {
            params.put("appIds", appIds);
        }

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.CREATE_DOCTOR_NOTICE_URL, new JsonObjectCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                DoctorNoticeResultVO notice = GsonUtils.getGson().fromJson(response.toString(),
                        DoctorNoticeResultVO.class);

                // The new notice goes to index 0 and every older notice is given status 2.
                notices.add(0, notice);
                for (int i = 1; i < notices.size(); i++) {
                    notices.get(i).setStatus(2);
                }

                adapter.notifyDataSetChanged();

                // The header is reset only after success, so a failed submission keeps what was
                // entered.
                holder.reset(getApplicationContext());
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }

        RequestParams params = new TokenRequestParams(this);

        // position-1 -》 因为header占一格
        params.put("doctorNoticeId", notices.get(position - 1).getNoticeId());

        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params, ApiUrls.DELETE_DOCTOR_NOTICE_URL, new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure() {
                CommonUtils.showToast(AnnouncementActivity.this, "");

                notices.remove(position - 1);
                for (int i = position - 1; i < notices.size(); i++) {
                    notices.get(i).setStatus(2);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCopy(int position) {
        // Uses the same header offset as onDelete. The content is trimmed before copying, and
        // content rejected by isNotEmpty copies nothing.
        DoctorNoticeResultVO notice = notices.get(position - 1);

        if (StringUtils.isNotEmpty(notice.getContent())) {
            ClipboardUtils.copyText(this, notice.getContent().trim());
        }
    }
}
