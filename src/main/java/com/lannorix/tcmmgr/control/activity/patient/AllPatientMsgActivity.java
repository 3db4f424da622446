/*
 * Shows a paged, pull-to-refresh list of patient message threads that the user can tick and
 * delete. loadMessages fetches one page from the server and drops some categories. It wraps each
 * remaining thread in an unticked SelectBean and appends it to selectBeans, which the adapter was
 * given. Scrolling to the bottom asks for the next page, while pull-to-refresh and a delete
 * request that reports failure go back to page 1. Deletion runs from the menu through
 * confirmDelete, which may first warn about open consultations, to deleteMessages, which sends the
 * joined user ids.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConsultationVO;
import com.lannorix.tcmmgr.bean.MessageThemVO;
import com.lannorix.tcmmgr.bean.SelectBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.AllPatientMsgAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.util.HomeFuncPrefs;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.ToastUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.RequestCallback;
import de.greenrobot.event.EventBus;
import event.NamedEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPatientMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_empty_msg)
    EmptyView msgEmpty;
    @BindView(R.id.all_msg_rv)
    RecyclerView msgRv;
    @BindView(R.id.all_msg_sr)
    SwipeRefreshLayout refresh;

    /**
     * Rows the adapter draws; this list object is created once in setupViews and afterwards only
     * cleared and appended to, never replaced.
     */
    private List<SelectBean<MessageThemVO>> selectBeans;
    private AllPatientMsgAdapter adapter;
    /**
     * Also handed to the adapter; whether it is empty decides if the delete menu item is enabled.
     */
    private List<MessageThemVO> messages;
    /**
     * One-based page number sent to the server; raised before a load-more and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is outstanding, so further idle scroll events don't start
     * another one.
     */
    private boolean loading;
    /**
     * Index of the last visible row as of the latest scroll; -1 until the list has scrolled.
     */
    private int lastVisiblePosition = -1;

    /**
     * 过滤无效消息
     */
    private void removeInvalidMessages(List<MessageThemVO> allMsgVOS) {
        // Removes through the iterator, so the caller's list shrinks in place; getMsgCategory must
        // not be null, because the comparison with 30 unboxes it.
        Iterator<MessageThemVO> iterator = allMsgVOS.iterator();

        while (iterator.hasNext()) {
            MessageThemVO resp = iterator.next();
            // 移除类别30的消息及无用户的类别12消息
            if (resp.getMsgCategory() == 30) {
                iterator.remove();
            } else if (resp.getMsgCategory().equals(12) && TextUtils.isEmpty(resp.getUsrId())) {
                iterator.remove();
            }
        }
    }

    private void setupViews() {
        setupToolbar();
        setupRefresh();
        refresh.setRefreshing(true);

        messages = new ArrayList<>();
        selectBeans = new ArrayList<>();
        adapter = new AllPatientMsgAdapter(selectBeans, messages, this);

        // 初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 垂直显示
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 为列表设置适配器
        msgRv.setLayoutManager(layoutManager);
        msgRv.setAdapter(adapter);

        msgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断变化后的滚动条停下时的状态
                // 并且最后一个可见的item为当前item的最后一个则加载更多
                if (refresh == null || refresh.isRefreshing() || loading || newState != RecyclerView.SCROLL_STATE_IDLE
                        || adapter == null || adapter.getSelectItems() == null) {
                    return;
                } else if (lastVisiblePosition + 1 != adapter.getItemCount()) {
                    return;
                } else if (adapter.getSelectItems().size() % ApiRequestHelper.PAGE_SIZE != 0) {
                    // Paging stops once the row count is not a multiple of PAGE_SIZE: two full
                    // pages leave remainder zero and a third is tried, while a short page leaves a
                    // remainder and ends paging.
                    return;
                }

                // Set before the request so another idle event can't ask for the same page again;
                // onError rolls page back if this request fails.
                loading = true;
                page++;
                // 加载更多，不重置已存在数据
                loadMessages(false);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 计算最后一个可以显示的item位置
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }

                // Recorded on every scroll so onScrollStateChanged can compare it with the item
                // count once scrolling stops.
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });

        // The first load runs as a reload with page still 1.
        loadMessages(true);
    }

    private void setupToolbar() {
        toolbar.setTitle("选择消息");
        setSupportActionBar(toolbar);
    }

    private void setupRefresh() {
        refresh.setRefreshing(true);
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorAccent);
    }

    /**
     * Only the first selected thread whose consultation has status 1 or 2 raises a dialog, its
     * warning chosen by that status; the positive button deletes the whole selection. Without such
     * a thread, deletion runs at once.
     */
    private void confirmDelete(final List<MessageThemVO> selected) {
        for (MessageThemVO theme : selected) {
            ConsultationVO consultationVo = theme.getConsultationVo();
            if (consultationVo != null
                    && (consultationVo.getConsultationStatus() == 1 || consultationVo.getConsultationStatus() == 2)) {
                DialogUtils.showConfirmDialog(this, R.string.warm_prompt, consultationVo.getConsultationStatus() == 1 ? R.string.message_delete_waiting_receive_warn : R.string.message_delete_consulting_warn, R.string.confirm, R.string.cancel, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            deleteMessages(selected);
                        }
                    }
                });
                // Return so at most one dialog is shown and the direct delete below is skipped.
                return;
            }
        }

        deleteMessages(selected);
    }

    private void deleteMessages(List<MessageThemVO> selected) {
        // Joins the user ids with commas and sums the unread counts: threads with ids A and B
        // holding 3 and 2 unread give "A,B" and 5.
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (int i = 0; i < selected.size(); i++) {
            count += selected.get(i).getUnreadNum();
            if (i > 0) {
                sb.append(",");
            }
            sb.append(selected.get(i).getUsrId());
        }

        // Without a token nothing is sent.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            return;
        }
        // Copied into a final local so the anonymous callback can read it.
        final int unreadCount = count;
        RequestParams param = new TokenRequestParams(this);
        param.put("userId", sb.toString());
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, param, ApiUrls.DELETE_ALL_MESSAGE_URL, new RequestCallback() {
            @Override
            public void onSuccess(JSONObject responseData) throws JSONException {
            }

            @Override
            public void onFailure() {
                // The stored unread total drops by the deleted threads' unread count and is
                // floored at zero: 4 stored minus 5 gives 0, 10 minus 5 gives 5.
                int unreadMsgCount = HomeFuncPrefs.getUnreadMessageCount(AllPatientMsgActivity.this);
                if (unreadMsgCount - unreadCount <= 0) {
                    HomeFuncPrefs.setUnreadMessageCount(AllPatientMsgActivity.this, 0);
                } else {
                    HomeFuncPrefs.setUnreadMessageCount(AllPatientMsgActivity.this, unreadMsgCount - unreadCount);
                }

                EventBus.getDefault().post(new NamedEntry("99", null));
                // Reloads from page 1 so the list is fetched again from the server.
                onRefresh();
            }
        });
    }


    public void loadMessages(final boolean reload) {
        // Without a token the spinner is stopped and nothing is requested.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) {
            refresh.setRefreshing(false);
            return;
        }

        RequestParams param = new TokenRequestParams(this);
        param.put("page", page);
        param.put("pageSize", ApiRequestHelper.PAGE_SIZE);

        ApiRequestHelper.requestJsonArray(this, false, param, ApiUrls.GET_THEME_LIST_ONE_URL, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray responseData) {
                refresh.setRefreshing(false);
                List<MessageThemVO> allMsgVOS = GsonUtils.getGson().fromJson(responseData.toString(),
                        new TypeToken<List<MessageThemVO>>() {
                        }.getType());

                // On a reload the old rows are dropped only here, once a response has arrived, so
                // a failed reload leaves them on screen.
                if (reload) {
                    selectBeans.clear();
                }

                if (allMsgVOS == null) {
                    return;
                }

                // Filtering happens before wrapping, so dropped threads never get a row.
                removeInvalidMessages(allMsgVOS);

                List<SelectBean<MessageThemVO>> allMsgVOSS = new ArrayList<>();
                for (MessageThemVO msg : allMsgVOS) {
                    SelectBean<MessageThemVO> bean = new SelectBean<>();
                    // Each new row starts unticked.
                    bean.setSelect(false);
                    bean.setItem(msg);
                    allMsgVOSS.add(bean);
                }

                selectBeans.addAll(allMsgVOSS);
                adapter.notifyDataSetChanged();

                // The empty view is only updated on reloads, judged by the count left after
                // filtering; a load-more clears loading instead.
                if (reload) {
                    if (allMsgVOS.size() > 0) {
                        msgEmpty.setVisibility(View.GONE);
                    } else {
                        msgEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    loading = false;
                }
            }
        }, new ErrorCallback() {
            @Override
            public void onError() {
                // Only a load-more moves page above 1, so this undoes its increment and lets the
                // next idle scroll retry the same page.
                if (page > 1) {
                    page--;
                    loading = false;
                }

                refresh.setRefreshing(false);
                ToastUtil.showShortToast("网络错误，请检查网络链接");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // 刷新适配菜单
        invalidateOptionsMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_patient_msg);
        // Views must be bound before setupViews touches them.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.delete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The delete item is disabled and shown in the grey colour when messages is empty, and
        // enabled in the theme colour otherwise; the title is rewrapped in a new span each time.
        if (messages == null || messages.size() <= 0) {
            MenuItem deleteMenu = menu.findItem(R.id.delete);
            deleteMenu.setEnabled(false);
            SpannableString spanString = new SpannableString(deleteMenu.getTitle());
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_999)), 0, spanString.length(), 0);
            deleteMenu.setTitle(spanString);
        } else {
            MenuItem deleteMenu = menu.findItem(R.id.delete);
            deleteMenu.setEnabled(true);
            SpannableString spanString = new SpannableString(deleteMenu.getTitle());
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 0, spanString.length(), 0);
            deleteMenu.setTitle(spanString);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete does nothing until at least one row is ticked; the item is still passed to super
        // either way.
        if (item.getItemId() == R.id.delete
                && adapter.getSelectedMessages().size() > 0) {
            confirmDelete(adapter.getSelectedMessages());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Back to the first page before reloading, so the reload asks for page 1; the rows come
        // back unticked, so the choice is cleared too.
        messages.clear();
        page = 1;
        invalidateOptionsMenu();
        loadMessages(true);
    }
}
