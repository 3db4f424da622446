/*
 * Lists filled-in summaries in a RecyclerView. Each row shows the patient name and visit date on
 * two lines, with the fill-in datetime in a second view. Views are looked up by id in the holder's
 * constructor rather than through ButterKnife. The list is held by reference and setSummaries does
 * not notify, so the caller must refresh the adapter.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PreSummaryListBean;

import java.util.List;

public class PreSummaryListAdapter extends RecyclerView.Adapter<PreSummaryListAdapter.SummaryViewHolder> {

    private List<PreSummaryListBean> summaries;
    /**
     * Fixed at construction; the inner holder reads it on every click.
     */
    private final RecyclerItemClickListener.OnItemClickListener itemClickListener;

    public PreSummaryListAdapter(List<PreSummaryListBean> summaries,
                                 RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.summaries = summaries;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SummaryViewHolder holder, int position) {
        PreSummaryListBean summary = summaries.get(position);
        // 就诊人
        holder.personView.setText(String.format("就诊人：%s\n就诊日期：%s",
                summary.getUsrName(), summary.getRegisterDate()));
        // 填写日期
        holder.timeView.setText(String.format("填写日期：%s", summary.getCreateDatetime()));
    }

    @NonNull
    @Override
    public SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_summary_list, parent, false);
        return new SummaryViewHolder(view);
    }

    public void setSummaries(List<PreSummaryListBean> summaries) {
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public List<PreSummaryListBean> getSummaries() {
        return summaries;
    }

    /**
     * This is a non-static inner class so that onClick can use the adapter's listener.
     */
    class SummaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView timeView;
        private final TextView personView;

        SummaryViewHolder(View view) {
            super(view);
            // Clicks are taken on this inner view, so this is the view the listener receives, not
            // the row root.
            View item = view.findViewById(R.id.adp_summary_item);
            timeView = view.findViewById(R.id.adp_summary_time);
            personView = view.findViewById(R.id.adp_summary_person);

            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the holder's current adapter position along with the tapped view.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

}
