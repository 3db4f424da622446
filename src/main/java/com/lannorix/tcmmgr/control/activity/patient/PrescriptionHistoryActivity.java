/*
 * Lists a patient's prescription messages page by page with pull-to-refresh and load-more. A
 * refresh resets the page counter and replaces the shared prescriptions list, and each load-more
 * appends the next page to it. After every reply, updateLoadMoreState decides from the page size
 * whether another page exists, and updateEmptyState swaps between the empty view and the list
 * before notifying the adapter. Rows open PrescriptionDetailActivity on tap and offer deletion on
 * long press, through DeleteLongClickListener and DeleteConfirmListener, which calls back into
 * deletePrescription.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.MessagePrescriptionListResultVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.followup.FollowupListAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IViewHolder;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrescriptionHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {
    private Toolbar toolbar;
    private ISwipeRefreshLayout swipeRefreshLayout;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooterView;
    private PrescriptionAdapter adapter;
    /**
     * Next page number to request: set to 1 on refresh and advanced only after a full page
     * arrives.
     */
    private int page = 1;

    private String userId;
    /**
     * Backing list read directly by PrescriptionAdapter; it is created in initViews before the
     * adapter, and the load and delete callbacks change it.
     */
    private List<MessagePrescriptionListResultVO> prescriptions;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_picture_his);
        // Needs a "bundle" extra with the patient's "userId", sent with every page request.
        userId = getIntent().getBundleExtra("bundle").getString("userId");
        initViews();
    }

    @Override
    public void onRefresh() {
        // Hides the footer so a refresh does not also show a load-more spinner.
        loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        loadPrescriptions(true);
    }

    @Override
    public void onLoadMore() {
        if (loadMoreFooterView.canLoadMore()) {
            // Load-more only follows a non-empty list, so it cannot race the first page loaded by
            // refresh.
            if (adapter.getItemCount() > 0) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                loadPrescriptions(false);
            }
        }
    }

    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.prescription_history);
        setSupportActionBar(toolbar);
        emptyView = findViewById(R.id.empty_view);
        prescriptions = new ArrayList<>();
        adapter = new PrescriptionAdapter(this);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        recyclerView = findViewById(R.id.iRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setIAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
        // The footer must be fetched after the adapter and listener are set, since onRefresh and
        // updateLoadMoreState use it.
        loadMoreFooterView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        startRefresh();
    }

    private void startRefresh() {
        // setRefreshing is posted to run after the layout is ready, while the request itself
        // starts at once through onRefresh.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    private void loadPrescriptions(final boolean refresh) {
        // Without a stored token no request is sent.
        if (StringUtils.isEmpty(CommonUtils.getToken(this))) return;
        RequestParams params = new TokenRequestParams(this);
        if (refresh) {
            // A refresh always restarts at page 1; a load-more reuses the page left by
            // updateLoadMoreState.
            page = 1;
        }
        params.put("page", page);
        params.put("userId", userId);
        ApiRequestHelper.requestJsonArray(
                this, false,
                params,
                ApiUrls.GET_MESSAGE_PRESCRIPTION_LIST_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray array) {
                        // Gson needs the TypeToken to keep the list's element type, which a plain
                        // class literal would lose.
                        List<MessagePrescriptionListResultVO> prescriptionHis =
                                GsonUtils.getGson().fromJson(array.toString(), new TypeToken<List<MessagePrescriptionListResultVO>>() {
                                }.getType());
                        swipeRefreshLayout.setRefreshing(false);
                        if (refresh) {
                            // Clearing only after a successful reply keeps the old rows visible
                            // while a refresh is in flight or if it fails.
                            prescriptions.clear();
                        }
                        prescriptions.addAll(prescriptionHis);
                        updateLoadMoreState(prescriptionHis.size());
                        updateEmptyState();
                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    // A page with fewer than 10 items is the last one
    private void updateLoadMoreState(int addedItemSize) {
        // For example, a first page of 10 rows moves page to 2 and keeps load-more on, while a
        // later page of 7 marks the end.
        if (addedItemSize < 10) {
            // Detaching the listener stops further load-more calls; a later refresh that returns a
            // full page attaches it again in the branch below.
            recyclerView.setOnLoadMoreListener(null);
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
        } else {
            ++page;
            recyclerView.setOnLoadMoreListener(this);
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    private void updateEmptyState() {
        // An empty list shows the empty view and hides the refresh layout together with the list
        // inside it.
        if (prescriptions == null || prescriptions.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // A full redraw covers every caller: a refresh that replaced rows, a page that appended
        // them and a deletion that removed one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the row's msgId under the "msgId" key PrescriptionDetailActivity reads; an id of 0
     * makes that screen throw.
     */
    public void openDetail(MessagePrescriptionListResultVO prescriptionHis) {
        int id = prescriptionHis.getMsgId();
        Bundle bundle = new Bundle();
        bundle.putInt("msgId", id);
        CommonUtils.startActivityWithBundle(this, PrescriptionDetailActivity.class, bundle);
    }

    private void bindLongClick(View root, MessagePrescriptionListResultVO prescriptionHis) {
        root.setOnLongClickListener(new DeleteLongClickListener(this, prescriptionHis));
    }

    /**
     * Sends the record's messagePrescriptionId to the delete endpoint; page is not changed, so
     * later load-more pages follow the server's numbering.
     */
    final void deletePrescription(final MessagePrescriptionListResultVO prescription) {
        RequestParams params = new TokenRequestParams(this);
        params.put("messagePrescriptionId", prescription.getMessagePrescriptionId());
        ApiRequestHelper.startJsonObjectRequest(
                this, true,
                params,
                ApiUrls.DELETE_MESSAGE_PRESCRIPTION_URL,
                new RequestCallback() {
                    // Here the success toast is shown, the row is removed from the shared list and
                    // the list is redrawn.
                    @Override
                    public void onFailure() {
                        CommonUtils.showToast(PrescriptionHistoryActivity.this, getString(R.string.delete_success));
                        // List.remove(Object) drops the first element equal to the given one,
                        // which is the row instance captured by the long-click listener.
                        prescriptions.remove(prescription);
                        updateEmptyState();
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {

                    }
                },
                new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On error the row stays in the list and only a failure toast is shown.
                        CommonUtils.showToast(PrescriptionHistoryActivity.this, getString(R.string.delete_failure));
                    }
                });
    }

    /**
     * Adapter with no data of its own: it reads the outer prescriptions list and calls outer
     * methods for clicks and deletion.
     */
    class PrescriptionAdapter extends RecyclerView.Adapter<IViewHolder> {

        Context context;

        public PrescriptionAdapter(Context context) {
            this.context = context;
        }

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no parent passed, the row is inflated without layout params from a parent.
            View root = View.inflate(context, R.layout.item_prescription_his, null);
            return new PrescriptionViewHolder(root);
        }

        /**
         * Every view is set on each bind, in both branches of each check, because recycled holders
         * still show the previous row's values.
         */
        private void bindItem(final PrescriptionViewHolder holder, final MessagePrescriptionListResultVO prescriptionHis) {

            bindImage(holder, prescriptionHis);
            if (prescriptionHis.getPrice() != null) {
                // Same hundredths rule as the detail screen: 990 shows as "￥ 9.9".
                holder.priceView.setText(String.format("￥ %s", prescriptionHis.getPrice() / 100.0f));
            } else {
                holder.priceView.setText("暂无");
            }
            if (prescriptionHis.getUserName() != null) {
                holder.patientNameView.setText(prescriptionHis.getUserName());
            } else {
                holder.patientNameView.setText("暂无");
            }
            if (prescriptionHis.getContent() != null) {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(prescriptionHis.getContent());
            } else {
                holder.remarkView.setVisibility(View.GONE);
            }

            String status = FollowupListAdapter.getStatusText(prescriptionHis.getStatus());
            holder.statusView.setText(status);
            holder.dateView.setText(DateUtils.formatEpoch(prescriptionHis.getCreateDate(), "yyyy.MM.dd"));
            bindStatus(holder, prescriptionHis.getStatus());
            // Both listeners sit on the row root; the long click returns true, so a long press
            // never also opens the detail screen.
            bindLongClick(holder.root, prescriptionHis);
            bindItemClick(holder.root, prescriptionHis);
        }

        private void bindItemClick(View root, final MessagePrescriptionListResultVO prescriptionHis) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(prescriptionHis);
                }
            });
        }

        /**
         * Same colour rule as the detail screen: status 4 uses the hint colour, all others nav_bg.
         */
        private void bindStatus(final PrescriptionViewHolder holder, int status) {
            int color;
            if (status == 4) {
                color = getResources().getColor(R.color.hint_text_color);
            } else {
                color = getResources().getColor(R.color.nav_bg);
            }
            holder.statusView.setTextColor(color);
        }

        private void bindImage(final PrescriptionViewHolder holder, final MessagePrescriptionListResultVO vo) {
            // Loads even an empty URL, so a failed or missing image ends on the same default
            // drawable used as placeholder.
            Glide.with(context).load(vo.getImageUrl())
                    .thumbnail(0.7f)
                    .override(100, 100)
                    .centerCrop()
                    .placeholder(R.drawable.prescription_default)
                    .error(R.drawable.prescription_default)
                    .into(holder.imageView);

            // The listener is set or cleared on every bind so a recycled holder cannot keep the
            // click of a row that had an image.
            if (StringUtils.isNotEmpty(vo.getImageUrl())) {
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast holds because the adapter is built in initViews with this
                        // activity as context.
                        CommonUtils.openSinglePhotoFromBaseActivity((BaseActivity) context, vo.getImageUrl(), holder.imageView);
                    }
                });
            } else {
                holder.imageView.setOnClickListener(null);
            }
        }

        @Override
        public void onBindViewHolder(IViewHolder holder, int position) {
            // The cast relies on onCreateViewHolder creating only PrescriptionViewHolder
            // instances.
            bindItem((PrescriptionViewHolder) holder, prescriptions.get(position));
        }

        @Override
        public int getItemCount() {
            return prescriptions.size();
        }

        /**
         * Caches the row's child views once at creation so binding does not repeat findViewById.
         */
        private class PrescriptionViewHolder extends IViewHolder {
            View root;
            ImageView imageView;
            TextView statusView;
            TextView dateView;
            TextView priceView;
            TextView remarkView;
            TextView patientNameView;

            public PrescriptionViewHolder(View itemView) {
                super(itemView);
                root = itemView;
                imageView = itemView.findViewById(R.id.iv_img);
                statusView = itemView.findViewById(R.id.tv_status);
                dateView = itemView.findViewById(R.id.tv_date);
                priceView = itemView.findViewById(R.id.tv_price);
                remarkView = itemView.findViewById(R.id.tv_remark);
                patientNameView = itemView.findViewById(R.id.tv_patient_name);
            }
        }
    }
}
