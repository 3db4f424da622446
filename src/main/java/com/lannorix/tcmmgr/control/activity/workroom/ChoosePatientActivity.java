/*
 * Pages through the clinic's patient list PAGE_SIZE rows at a time, with pageIndex shared between
 * refresh and load-more. Refresh resets pageIndex to 1 and clears the list on success, while
 * load-more appends. A short page ends paging by detaching the load-more listener and showing the
 * end footer; a full page advances pageIndex and reattaches the listener. A tapped row returns
 * that patient to the caller and closes the page.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.RegisterPatientBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.RegisterPatientAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.databinding.ActivityChoosePatientBinding;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

/**
 * 选择就诊人（新建挂号时）：分页列出医馆的就诊人，下拉刷新、上拉加载；
 * 点选后以结果码 1 和 "bean"（RegisterPatientBean）返回。
 */
public class ChoosePatientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, RecyclerItemClickListener.OnItemClickListener {
    /**
     * A page of 20 rows means more may follow; a page of 13 ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private ActivityChoosePatientBinding binding;
    private final List<RegisterPatientBean> patients = new ArrayList<>();
    private RegisterPatientAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Next page to request; it advances only after a full page arrives, so a failed load retries
     * the same page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_patient);
        binding = ActivityChoosePatientBinding.bind(contentLayout.getChildAt(0));

        adapter = new RegisterPatientAdapter(patients, this);
        binding.srRefresh.setOnRefreshListener(this);
        binding.srRefresh.setColorSchemeResources(R.color.colorAccent);
        binding.rvPatient.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPatient.setAdapter(adapter);
        binding.rvPatient.setOnLoadMoreListener(this);
        loadMoreFooterView = (LoadMoreFooterView) binding.rvPatient.getLoadMoreFooterView();

        // Posted so the spinner state is set once the view is attached, while the first load
        // starts at once below.
        binding.srRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.srRefresh.setRefreshing(true);
            }
        });
        // Called directly because setRefreshing(true) does not notify the refresh listener.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPatients(true);
    }

    @Override
    public void onLoadMore() {
        // Starts a load only when the footer allows it, and marks the footer as loading first.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadPatients(false);
        }
    }

    private void loadPatients(final boolean refresh) {
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", PAGE_SIZE);
        params.put("patientName", "");
        ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.HOSPITAL_GET_PATIENT_LIST_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray result) {
                List<RegisterPatientBean> page = GsonUtils.getGson().fromJson(result.toString(),
                        new TypeToken<List<RegisterPatientBean>>() {
                        }.getType());
                // The list is cleared only when the refresh succeeds, so the old rows stay if the
                // request fails.
                if (refresh) {
                    patients.clear();
                }
                patients.addAll(page);
                adapter.notifyDataSetChanged();
                binding.srRefresh.setRefreshing(false);
                // 不足一页说明已到末尾
                if (page.size() < PAGE_SIZE) {
                    binding.rvPatient.setOnLoadMoreListener(null);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    // A full page moves to the next page, e.g. from 1 to 2 after 20 rows, and
                    // load-more is attached again in case an earlier short page removed it.
                    pageIndex++;
                    binding.rvPatient.setOnLoadMoreListener(ChoosePatientActivity.this);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // The footer shows the error and pageIndex is unchanged, so the next attempt asks
                // for the same page.
                binding.srRefresh.setRefreshing(false);
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.ERROR);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the list, such as one equal to patients.size(), are ignored.
        if (position < 0 || position >= patients.size()) {
            return;
        }
        Intent intent = new Intent();
        // The chosen patient goes back under the key "bean".
        intent.putExtra("bean", patients.get(position));
        // NewRegisterActivity checks result code 1
        setResult(1, intent);
        finish();
    }
}
