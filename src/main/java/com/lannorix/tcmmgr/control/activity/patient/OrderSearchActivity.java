/*
 * Searches orders by a keyword typed into the toolbar and shows them in a paged list with
 * pull-to-refresh and load-more. Each text change, the keyboard search action, or a CodeHolder
 * event with code 1 goes through search(), which waits 500 ms, resets to page 1 and requests
 * through loadNextPage and loadOrders. Reaching the end of the list calls onLoadMore for the next
 * page. In onSuccess a page is dropped if the field no longer holds the keyword it was requested
 * for; otherwise it fills orders, refreshes the adapter and sets the footer through
 * updateLoadMoreState. pageIndex, orders and the footer status are the state these paths share.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.TakePictureHisAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.LinearLayoutManagerFix;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

import de.greenrobot.event.EventBus;

import event.CodeHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OrderSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    Toolbar toolbar;
    Button clearButton;
    EditText keyWordEdit;
    IRecyclerView recyclerView;
    ISwipeRefreshLayout swipeRefreshLayout;
    LinearLayout emptyView;
    private TakePictureHisAdapter adapter;
    /**
     * The list the adapter is built with; loadOrders appends to it, a reload or an empty search
     * clears it, and updateList follows each change.
     */
    List<OrderVO> orders = new ArrayList<>();
    private LoadMoreFooterView footerView;
    /**
     * One-based number of the page to request next; search and onRefresh reset it to 1, and only a
     * page of at least 10 items advances it.
     */
    private int pageIndex = 1;

    /**
     * Judges from the size of the page just received whether more pages may exist. Fewer than 10,
     * e.g. 7, is the last page: load-more is unhooked and the footer shows THE_END. 10 or more,
     * e.g. 10 items for page 1, moves pageIndex to 2, re-hooks this activity as the load-more
     * listener and hides the footer.
     */
    private void updateLoadMoreState(int size) {
        if (size < 10 && size >= 0) {
            recyclerView.setOnLoadMoreListener(null);
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            pageIndex++;
            recyclerView.setOnLoadMoreListener(this);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Sends one request for the current keyword and pageIndex; isReload replaces the list instead
     * of appending. With an empty field or no stored token nothing is sent and only a running
     * spinner is stopped, so pull-to-refresh does not stay spinning.
     */
    private void loadOrders(boolean isReload) {
        if (keyWordEdit.length() == 0 || StringUtils.isEmpty(CommonUtils.getToken(this))) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            return;
        }
        RequestParams params = new TokenRequestParams(this);
        params.put("pageIndex", pageIndex);
        // Captured here so the callback can compare the keyword this page belongs to with the
        // field's text when the answer arrives.
        String keyWord = keyWordEdit.getText().toString();
        params.put("userName", keyWord);
        ApiRequestHelper.requestJsonArray(this, false, params,
                ApiUrls.DOCTOR_ORDER_LIST_URL, new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray response) {
                        if (isFinishing()) {
                            return;
                        }
                        final List<OrderVO> temp = GsonUtils.getGson().fromJson(response.toString(),
                                new TypeToken<List<OrderVO>>() {
                                }.getType());
                        // The spinner stops before the keyword check, so even a page that is then
                        // ignored ends the refresh indicator.
                        if (!isFinishing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Ignore results whose keyword no longer matches the input
                        if (keyWordEdit.length() == 0 || !isCurrentKeyword(keyWord)) {
                            return;
                        }
                        // A reload clears the list only after the keyword check above has passed.
                        if (isReload) {
                            orders.clear();
                        }
                        orders.addAll(temp);
                        updateList();
                        // The page size, not the list size, drives the footer, so an appended page
                        // of 3 ends paging even when orders already holds 20.
                        updateLoadMoreState(temp.size());
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On failure the list, pageIndex and footer are left as they were; only
                        // the spinner stops.
                        if (!isFinishing())
                            swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Every edit and the keyboard search action both start search(), so pressing search after
     * typing posts a second delayed load for the same text.
     */
    private void setupSearchInput() {
        keyWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        keyWordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A custom title view holding the keyword field and clear button is added to the toolbar,
     * whose own title is blanked so only that view shows. Item clicks open OrderDetailActivity.
     */
    protected void initViews() {
        View titleView = getLayoutInflater().inflate(R.layout.order_search_title, null);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (IRecyclerView) findViewById(R.id.rv_search_list);
        swipeRefreshLayout = (ISwipeRefreshLayout) findViewById(R.id.sl_search_list);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);
        clearButton = (Button) titleView.findViewById(R.id.btn_clear);
        keyWordEdit = (EditText) titleView.findViewById(R.id.et_key_word);
        toolbar.setTitle("");
        toolbar.addView(titleView);
        setSupportActionBar(toolbar);
        adapter = new TakePictureHisAdapter(this, orders);
        adapter.setOnItemClickListener(new TakePictureHisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(OrderVO orderVO, int position) {
                OrderDetailActivity.start(OrderSearchActivity.this, orderVO);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManagerFix(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        footerView = (LoadMoreFooterView) this.recyclerView.getLoadMoreFooterView();
        recyclerView.setAdapter(adapter);
        // The activity itself is the click listener, so the clear button arrives in onClick below.
        clearButton.setOnClickListener(this);
        setupSearchInput();
    }

    /**
     * True only when the field is non-empty and equals the keyword a response was requested for; a
     * response for "li" is ignored once the field reads "lin".
     */
    private boolean isCurrentKeyword(String keyword) {
        final String currentKeywords = keyWordEdit.getText().toString();
        return (!TextUtils.isEmpty(currentKeywords) && keyWordEdit.getText().toString().equals(keyword));
    }

    /**
     * Loads only when the footer's canLoadMore() allows it, marking the footer LOADING first.
     */
    private void loadNextPage(boolean isReload) {
        if (footerView.canLoadMore()) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadOrders(isReload);
        }
    }

    private void updateList() {
        adapter.notifyDataSetChanged();
        if (orders != null && orders.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With text present, shows the spinner and 500 ms later restarts from page 1 with load-more
     * re-enabled and a reload that replaces the list. Each call posts its own delayed task, so
     * fast typing sends one request per edit; the keyword check in loadOrders keeps only answers
     * matching the current text. An empty field clears the list at once.
     */
    private void search() {
        if (keyWordEdit.length() > 0) {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 1;
                    recyclerView.setOnLoadMoreListener(OrderSearchActivity.this);
                    footerView.setStatus(LoadMoreFooterView.Status.GONE);
                    loadNextPage(true);
                }
            }, 500);
        } else {
            orders.clear();
            updateList();
            // Hidden again after updateList showed it, so a cleared field gives a blank list, not
            // the no-results view.
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        loadNextPage(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            // Setting empty text fires afterTextChanged, so search() takes its empty branch and
            // clears the list.
            keyWordEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        initViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        pageIndex = 1;
        loadOrders(true);
    }

    /**
     * A CodeHolder with code 1 reruns the search for the current text; other codes are ignored.
     */
    public void onEventMainThread(CodeHolder holder) {
        if (holder.getCode() == 1) {
            search();
        }
    }
}
