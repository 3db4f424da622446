/*
 * Shows a bottom sheet that lists the orders of one status, taken from the "extra_order_status"
 * extra that start() sets, with pull-to-refresh, paging and a clear action. loadOrders fetches the
 * page given by orderStatus and pageIndex: a refresh resets pageIndex to 1 and replaces orderList,
 * while load-more appends to it. updateLoadMoreState then either advances pageIndex or ends
 * paging, based on the size of the page. orderList is shared with OrderSheetAdapter, so each
 * change is followed by updateEmptyState, which notifies the adapter and switches between the list
 * and the empty view. EventBus registration spans onCreate to onDestroy.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.patient.OrderSheetAdapter;
import com.lannorix.tcmmgr.control.activity.consilia.camera.util.ScreenSizeUtil;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonStringCallback;

import de.greenrobot.event.EventBus;

import event.CodeHolder;
import event.CountRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces, so pull-to-refresh and load-more call back into this class.
 */
public class PharmacyHomeOrderBoardActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    private static final String ORDER_STATUS_EXTRA = "extra_order_status";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_order_list_title)
    TextView tvOrderListTitle;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    ISwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private OrderSheetAdapter adapter;
    private List<OrderVO> orderList;
    /**
     * Status sent with every list and clear request; updateTitle maps 2, 4 and 7 to title strings.
     */
    private int orderStatus;
    private LoadMoreFooterView loadMoreFooter;

    /**
     * One-based number of the next page to request; it is reset to 1 on refresh and incremented
     * only after a full page.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sheet);
        ButterKnife.bind(this);
        // EventBus finds its handlers by their onEvent-prefixed names, so onEventMainThread below
        // receives CodeHolder events on the main thread.
        EventBus.getDefault().register(this);
        initViews();
        loadOrders(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when the activity is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(CodeHolder codeHolder) {
        // Only a sheet showing status 2 reacts, and only to code 1, by reloading from page 1.
        if (orderStatus == 2 && codeHolder.getCode() == 1) {
            loadOrders(true);
        }
    }

    private void initViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom of the screen. The width -1 matches the parent, and the
        // height is two thirds of the screen; for example, a screen height of 1920 gives 1280.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        Point screenSize = ScreenSizeUtil.getScreenSize(this);
        window.setLayout(-1, screenSize.y * 2 / 3);
        orderList = new ArrayList<OrderVO>();
        adapter = new OrderSheetAdapter(this, orderList);
        iRecyclerView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        iRecyclerView.setHasFixedSize(true);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        iRecyclerView.setAdapter(adapter);
        // Keeps the footer so that the paging code can set its status and ask canLoadMore.
        loadMoreFooter = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        adapter.setOnItemClickListener(new OrderSheetAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(OrderVO order, int position) {
                OrderDetailActivity.start(PharmacyHomeOrderBoardActivity.this, order);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The status must be read before updateTitle, and before onCreate calls loadOrders, which
        // sends it; it defaults to 0 when the extra is absent.
        orderStatus = getIntent().getIntExtra(ORDER_STATUS_EXTRA, 0);
        updateTitle();
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing is only attempted when there are orders to clear.
                if(orderList != null && !orderList.isEmpty()){
                    clearOrders();
                }
            }
        });
    }

    private void clearOrders() {
        // Without a token the method returns quietly and sends no request.
        if(TextUtils.isEmpty(CommonUtils.getToken(this))) return;
        TokenRequestParams params = new TokenRequestParams(this);
        params.put("status",orderStatus);
        ApiRequestHelper.startJsonObjectRequestWithPaymentCheck(this, true, params,
                ApiUrls.DOCTOR_ORDER_CANCEL_COMMENT_URL, new JsonStringCallback(){

                    // Both success variants are treated alike and clear the local list.
                    @Override
                    public void onSuccess(JSONObject rs) throws JSONException {
                        notifyOrderChanged();
                    }

                    @Override
                    public void onSuccess(String errorMsg) throws JSONException {
                        notifyOrderChanged();
                    }
                });
    }

    /**
     * Posts CountRefreshEvent for any other subscribers, then empties the list locally without
     * refetching it.
     */
    private void notifyOrderChanged() {
        EventBus.getDefault().post(new CountRefreshEvent());
        orderList.clear();
        updateEmptyState();
    }

    private void updateTitle() {
        int title = 0;
        switch (orderStatus) {
            case 2:
                title = R.string.order_state_priced;
                break;
            case 4:
                title = R.string.order_state_decocting;
                break;
            case 7:
                title = R.string.order_state_sending;
                break;
        }
        // The same status word is used for the sheet title and for the empty-state text.
        tvOrderListTitle.setText(getString(title) + "订单");
        emptyView.setEmptyTv("暂无" + getString(title) + "订单记录");
    }

    private void updateEmptyState() {
        adapter.notifyDataSetChanged();
        // An empty or null list hides the refresh layout, shows the empty view and greys the clear
        // button; otherwise the accent color marks the button as active.
        if (orderList == null || orderList.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            tvClear.setTextColor(getResources().getColor(R.color.hint_text_color));
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            tvClear.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onRefresh() {
        loadOrders(true);
    }


    private void loadOrders(final boolean refreshMode) {
        // A refresh restarts at page 1; the spinner is posted to run after the current message,
        // and only while the activity is not finishing.
        if(refreshMode) {
            pageIndex = 1;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(!isFinishing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            });
        }
        TokenRequestParams params = new TokenRequestParams(this);
        params.put("status", orderStatus);
        params.put("pageIndex", pageIndex);
        ApiRequestHelper.requestJsonArray(this, false, params, ApiUrls.DOCTOR_ORDER_LIST_STATUS_URL, new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray rs) {
                        // Results that arrive while the activity is finishing are discarded.
                        if(isFinishing()) return;
                        List<OrderVO> list = GsonUtils.getGson().fromJson(rs.toString(), new TypeToken<List<OrderVO>>() {
                        }.getType());
                        // A refresh replaces the list, and load-more appends the new page to it.
                        if (refreshMode) {
                            orderList.clear();
                        }
                        orderList.addAll(list);
                        if(!isFinishing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        updateEmptyState();
                        // The size of the page, not the total, decides whether more pages exist.
                        updateLoadMoreState(list.size());
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        if(isFinishing()) return;
                        // On error only the spinner stops; the list, pageIndex and footer status
                        // are left as they were.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );
    }

    //根据返回条数更新加载更多的状态
    private void updateLoadMoreState(int count) {
        // A page with fewer than 10 items is taken as the last one. For example, 7 items removes
        // the load-more listener and shows THE_END, while 10 items moves pageIndex from 1 to 2 and
        // restores the listener.
        if (count < 10 && count >= 0) {
            //没有更多数据
            iRecyclerView.setOnLoadMoreListener(null);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            pageIndex++;
            iRecyclerView.setOnLoadMoreListener(this);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    public static void start(FragmentActivity activity, int orderStatus) {
        Intent intent = new Intent(activity, PharmacyHomeOrderBoardActivity.class);
        intent.putExtra(ORDER_STATUS_EXTRA, orderStatus);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Loads the next page only while the footer allows it and the adapter has items, marking
        // the footer as LOADING first.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadOrders(false);
        }
    }

}
