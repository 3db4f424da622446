/*
 * Supplies a RecyclerView with one row per FeedbackBean in the held list, inflating the
 * merge_item_picture_his layout for every row and binding holder views through ButterKnife; the
 * row count always follows the list set by the constructor or setFeedbacks.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.FeedbackBean;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {
    private List<FeedbackBean> feedbacks;

    public EvaluationAdapter(List<FeedbackBean> feedbacks) {
        this.feedbacks = feedbacks;
    }

    @NonNull
    @Override
    public EvaluationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's root params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merge_item_picture_his, parent, false);
        return new EvaluationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationViewHolder holder, int position) {

    }

    class EvaluationViewHolder extends RecyclerView.ViewHolder {
        EvaluationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*setter/getter*/
    public void setFeedbacks(List<FeedbackBean> feedbacks) {
        // Only swaps the reference; the caller must notify the adapter for visible rows to change,
        // and the list must not be null because getItemCount reads its size.
        this.feedbacks = feedbacks;
    }

    public List<FeedbackBean> getFeedbacks() {
        return feedbacks;
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }
}
