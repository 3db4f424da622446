/*
 * Lists the clinic's check-in records page by page, each with its confirm time and the schedule
 * entries it covered. onCreate shows today on the date buttons, wires the list and a scroll
 * listener, and loads page 1. Scrolling down to the last row increments pageIndex and loads the
 * next page, while the confirm and cancel buttons reset to page 1, with a date range or without
 * one. loadCheckInRecords shares pageIndex, loading and hasMore with the scroll listener: loading
 * blocks overlapping requests, hasMore stops paging after a short page, and a failed page rolls
 * pageIndex back so that page is requested again.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorScheduleBean;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.databinding.CheckInItemBinding;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.StringUtils;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

/**
 * 医馆确认记录：按页列出每次确认的时间和所确认的排班；
 * 右上角按单日筛选，顶部按开始/结束日期筛选。
 */
public class CheckInRecordActivity extends BaseCheckInRecordActivity {

    /**
     * Entry point for other screens; it passes no extras, so the list opens without a date filter.
     */
    public static final class Companion {
        public static void start(Context context) {
            context.startActivity(new Intent(context, CheckInRecordActivity.class));
        }
    }

    /**
     * 一次确认：确认时间和当次的排班
     */
    static class CheckInRecord {
        /**
         * Filled by Gson from each element of the response array.
         */
        String signTime;
        /**
         * May be null when the response omits it; onBindViewHolder then shows no schedule lines
         * for that record.
         */
        List<DoctorScheduleBean> vo;
    }

    private RecyclerView recordList;
    private TextView emptyText;
    private final List<CheckInRecord> records = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * 1-based; page 1 replaces the list and higher pages are appended.
     */
    private int pageIndex = 1;
    /**
     * True while a request is in flight, so the scroll listener does not start another page at the
     * same time.
     */
    private boolean loading;
    /**
     * Recomputed on every successful load, page 1 included, so a full first page turns paging back
     * on.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_reacord_activity);
        initRecordViews();
        recordList = (RecyclerView) findViewById(R.id.rv_check_in);
        emptyText = (TextView) findViewById(R.id.tv_empty);

        // 日期按钮显示今天，取日期时以按钮文字为起点
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        startDateButton.setText(today);
        endDateButton.setText(today);
        // These inherited views are wired after initRecordViews has run; their clicks are handled
        // in onClick below.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        adapter = new RecordAdapter();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(adapter);
        recordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll, when more pages may exist and no request is
                // running, and only once the last loaded row is visible. For example, with 20 rows
                // loaded, making position 19 visible requests page 2.
                if (dy > 0 && hasMore && !loading
                        && layoutManager.findLastVisibleItemPosition() >= records.size() - 1) {
                    pageIndex++;
                    loadCheckInRecords();
                }
            }
        });
        loadCheckInRecords();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Both ends of the range are required here; loadCheckInRecords sends the range
                // only when both are set.
                if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
                    showToast("请选择开始日期和结束日期");
                    return;
                }
                // Needed because loadCheckInRecords gives selectedDate priority over the range; a
                // leftover single date would hide the chosen range.
                selectedDate = null;
                setPageIndex(1);
                loadCheckInRecords();
                break;
            case R.id.tv_cancel:
                // With both dates dropped, no range is sent on the next load, and the buttons go
                // back to showing today.
                startDate = null;
                endDate = null;
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                startDateButton.setText(today);
                endDateButton.setText(today);
                setPageIndex(1);
                loadCheckInRecords();
                break;
            default:
                break;
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 读取第 pageIndex 页；第 1 页替换列表，之后的页追加
     */
    public void loadCheckInRecords() {
        TokenRequestParams params = new TokenRequestParams(this);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", ApiRequestHelper.PAGE_SIZE);
        // Filter precedence: a single date wins; otherwise the range is sent only if both ends are
        // non-empty; otherwise no date filter is sent.
        if (StringUtils.isNotEmpty(selectedDate)) {
            params.put("date", selectedDate);
        } else if (StringUtils.isNotEmpty(startDate) && StringUtils.isNotEmpty(endDate)) {
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        }
        loading = true;
        // Captured so that both callbacks act on the page this request asked for, even if
        // pageIndex changes before the reply arrives.
        final int requestedPage = pageIndex;
        ApiRequestHelper.requestJsonArray(this, requestedPage == 1, params, ApiUrls.HOSPITAL_DOCTOR_SIGN_LIST_APP_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        loading = false;
                        List<CheckInRecord> page = GsonUtils.getGson().fromJson(data.toString(),
                                new TypeToken<List<CheckInRecord>>() {
                                }.getType());
                        // Page 1 replaces the list, so a reload after a filter change drops rows
                        // from the old filter.
                        if (requestedPage == 1) {
                            records.clear();
                        }
                        records.addAll(page);
                        // A full page means more may follow. For example, if PAGE_SIZE were 20, a
                        // page of 20 keeps scroll paging on and a page of 7 stops it.
                        hasMore = page.size() >= ApiRequestHelper.PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                        // The empty hint is re-evaluated after each successful load, so an empty
                        // page 1 shows it and any non-empty list hides it.
                        emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        loading = false;
                        // Undoes the increment made by the scroll listener, so the next scroll
                        // asks for the same page again. For example, if page 3 fails, pageIndex
                        // goes back to 2 and the next scroll requests 3. Page 1 has no increment
                        // to undo.
                        if (requestedPage > 1) {
                            pageIndex = requestedPage - 1;
                        }
                    }
                });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {

        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(CheckInItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            CheckInRecord record = records.get(position);
            holder.binding.timeText.setText(record.signTime);
            // Holders are recycled, so the previous record's schedule lines must be removed before
            // this record's are added.
            holder.binding.checkInfoLayout.removeAllViews();
            if (record.vo != null) {
                for (DoctorScheduleBean schedule : record.vo) {
                    TextView line = new TextView(CheckInRecordActivity.this);
                    // One plain TextView per schedule entry, showing its registration date,
                    // day-type name and store name.
                    line.setText(schedule.thSdrRegistrationDate + " " + schedule.thDayTypeName + "  " + schedule.storeName);
                    holder.binding.checkInfoLayout.addView(line);
                }
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class RecordHolder extends RecyclerView.ViewHolder {
            final CheckInItemBinding binding;

            RecordHolder(CheckInItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
