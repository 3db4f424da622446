/*
 * Lists case records that are not yet linked to a user, taken from the server and then from the
 * local edit database, filtered by a search keyword, and lets the doctor link a selection to the
 * user passed in under "resultVO". onCreate binds the views and calls initViews, which builds the
 * list, adapter and search listeners before the first loadConsilia. Each load clears the shared
 * consiliaList, appends server results and then local ones, and hands the merged list to the
 * adapter. The save menu item sends the adapter's selection to bindAllConsilia. Records with a
 * group id go to the server in one request, and the rest are linked locally.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsiliaListVO;
import com.lannorix.tcmmgr.bean.UserInfoResultVO;
import com.lannorix.tcmmgr.control.activity.consilia.ConsiliaListHelper;
import com.lannorix.tcmmgr.control.activity.consilia.ConsiliaRequests;
import com.lannorix.tcmmgr.control.adapter.patient.BindConsiliaListAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.database.ConsiliaEditDb;
import com.lannorix.tcmmgr.model.database.UserInfoDao;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.searchview.MaterialSearchView;

import de.greenrobot.event.EventBus;

import event.ConsiliaListHolder;

import greendao.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class BindConsiliaActivity extends BaseActivity implements BindConsiliaListAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchConsilia)
    LinearLayout searchConsilia;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    private UserInfoResultVO userInfo;
    /**
     * Merged results of one load, with server records first and local ones after them. Only
     * loadConsilia empties it, so both sources must append rather than replace.
     */
    private List<ConsiliaListVO> consiliaList;
    private BindConsiliaListAdapter consiliaAdapter;
    /**
     * Used both as the search key and in the empty-view text. It stays null when no "resultVO"
     * extra was passed.
     */
    private String keyword;
    /**
     * Counter for load requests. A server reply is used only if no newer load started after its
     * request was sent.
     */
    private int loadGeneration;

    /**
     * Links a single record on the device and then leaves the screen with RESULT_OK. If the helper
     * reports the record as the current one, only the alert toast is shown and nothing is changed.
     */
    private void bindConsilia(ConsiliaListVO consilia, String patId) {
        if (ConsiliaListHelper.isCurrentConsilia(consilia)) {
            CommonUtils.showToastById(this, R.string.consilia_alert_msg);
            return;
        }
        // The user id is set before the record is marked for sync, so the sync started next
        // carries the new link.
        consilia.setUserId(patId);
        ConsiliaEditDb.markEditForSync(consilia);
        ConsiliaListHelper.syncConsiliaById(consilia.getId());
        CommonUtils.showToast(this, "关联成功");
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    /**
     * 有病历组ID的医案统一提交服务器关联，其余在本地关联
     */
    private void bindAllConsilia(List<ConsiliaListVO> consilias) {
        // Without a user id there is nothing to link to, so no record is touched and no request is
        // sent.
        if (StringUtils.isEmpty(userInfo.getUserId())) {
            return;
        }
        // Group ids are joined with commas, and records without one are linked locally. For
        // example, records with ids "a", none and "b" give "a,b", and the middle record goes
        // through bindConsilia.
        String ids = "";
        for (ConsiliaListVO consilia : consilias) {
            String id = consilia.getMedicalRecordGroupId();
            if (StringUtils.isNotEmpty(id)) {
                if (StringUtils.isEmpty(ids)) {
                    ids = id;
                } else {
                    ids = ids + "," + id;
                }
            } else {
                bindConsilia(consilia, userInfo.getUserId());
            }
        }

        // If no selected record had a group id, no server request is made.
        if (StringUtils.isEmpty(ids)) {
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("userId", userInfo.getUserId());
        params.put("medicalRecordGroupIds", ids);
        ConsiliaRequests.finishConsilia(this, params, new ConsiliaRequests.FinishCallback() {
            @Override
            public void onFinished() {
                CommonUtils.showToast(BindConsiliaActivity.this, "关联成功");
                setResult(RESULT_OK);
                supportFinishAfterTransition();
            }
        });

    }

    /**
     * Keeps only non-null records whose user id is empty and appends them to the field list.
     */
    private void addValidConsilia(List<ConsiliaListVO> list) {
        List<ConsiliaListVO> consiliaList = new ArrayList<>();
        for (ConsiliaListVO consilia : list) {
            if (consilia != null && StringUtils.isEmpty(consilia.getUserId())) {
                consiliaList.add(consilia);
            }
        }
        this.consiliaList.addAll(consiliaList);
    }

    /**
     * Every query change, not only a submit, trims the text and starts a new load, which replaces
     * the current list.
     */
    private void onKeywordChanged(String keyword) {
        this.keyword = keyword.trim();
        loadConsilia();
    }

    protected void initViews() {
        toolbar.setTitle("关联医案");
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        setSupportActionBar(toolbar);

        consiliaList = new ArrayList<>();
        userInfo = (UserInfoResultVO) getIntent().getSerializableExtra("resultVO");

        // The initial search key prefers the remark, then the user name, and falls back to an
        // empty string.
        if (userInfo != null) {
            if (StringUtils.isNotEmpty(userInfo.getRemark())) {
                keyword = userInfo.getRemark();
            } else if (StringUtils.isNotEmpty(userInfo.getUserName())) {
                keyword = userInfo.getUserName();
            } else {
                keyword = "";
            }
        }

        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        // Both callbacks return false, so the search view keeps its own default handling after the
        // reload is started.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onKeywordChanged(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onKeywordChanged(newText);
                return false;
            }
        });

        // The tappable search bar is hidden while the search view is open, and shown again when it
        // closes.
        searchView.setOnSearchViewListener(new MaterialSearchView.OnSearchViewListener() {
            @Override
            public void onSearchViewShown() {
                searchConsilia.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                searchConsilia.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        consiliaAdapter = new BindConsiliaListAdapter(this);
        consiliaAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(consiliaAdapter);
    }

    /**
     * Clearing both the list and the adapter first makes each load start from empty, so repeated
     * searches do not stack results.
     */
    private void loadConsilia() {
        consiliaList.clear();
        consiliaAdapter.clear();
        // Example: typing "a" and then "ab" starts generations 1 and 2. If the reply for 1 arrives
        // after 2 was started, it is dropped here.
        final int generation = ++loadGeneration;
        RequestParams params = new TokenRequestParams(this);
        params.put("searchKey", keyword);
        ConsiliaRequests.loadConsilia(this, params, new ConsiliaRequests.ConsiliaListCallback() {
            @Override
            public void onLoaded(List<ConsiliaListVO> list) {
                if (generation != loadGeneration) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    //服务器获取的病案，仅保留未关联患者的
                    addValidConsilia(list);
                }
                //读取本地医案(未关联患者)
                loadLocalConsilia(keyword);
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    /**
     * Searches local edits of the signed-in doctor by keyword and applies the same unlinked filter
     * as the server results. If no current user is found, neither the list nor the empty view is
     * updated.
     */
    private void loadLocalConsilia(String keyword) {
        UserInfo user = UserInfoDao.getCurrentUserInfo(BindConsiliaActivity.this);
        if (user != null) {
            List<ConsiliaListVO> localConsilia = ConsiliaListHelper.toListVOs(
                    ConsiliaEditDb.searchEditsByKeyword(user.getDoctorId(), keyword));
            List<ConsiliaListVO> consiliaList = new ArrayList<>();
            for (ConsiliaListVO consilia : localConsilia) {
                if (consilia != null && StringUtils.isEmpty(consilia.getUserId())) {
                    consiliaList.add(consilia);
                }
            }
            this.consiliaList.addAll(consiliaList);

            // The list is shown when server and local results together are non-empty. Otherwise
            // the empty view explains that nothing matched.
            if (this.consiliaList != null && this.consiliaList.size() > 0) {
                showEmptyView(false);
                consiliaAdapter.setItems(this.consiliaList, true);
            } else {
                showEmptyView(true);
            }
        }
    }

    /**
     * Returns early while the activity is finishing. With an empty keyword the generic hint
     * resource is shown, otherwise a message naming the keyword.
     */
    public void showEmptyView(boolean show) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            emptyView.setEmptyTv(getString(R.string.empty_bind_consilia_hint));
        } else {
            emptyView.setEmptyTv("暂无”" + keyword + "“的相关医案");
        }
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.searchConsilia)
    public void search() {
        // The keyword is cleared before the search view opens, so an empty-view message shown
        // before the next query uses the generic hint.
        keyword = "";
        searchView.showSearch();
    }

    @Override
    public void onItemClicked(ConsiliaListVO consilia, int position) {
        // A tap while the search view is open only closes it.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search view, and only a second press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_consilia);
        // Views must be bound before initViews uses them, and initViews must create the list and
        // adapter before loadConsilia clears them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        showEmptyView(false);
        loadConsilia();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onEventMainThread(ConsiliaListHolder event) {
        // Only mode 2 triggers a reload. All other modes are ignored.
        switch (event.getMode()) {
            case 2:
                loadConsilia();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A null selection from the adapter is ignored. The super call runs for every item,
        // including save.
        if (id == R.id.save) {
            if (consiliaAdapter != null) {
                List<ConsiliaListVO> select = consiliaAdapter.getSelectedList();
                if (select != null) {
                    bindAllConsilia(select);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
