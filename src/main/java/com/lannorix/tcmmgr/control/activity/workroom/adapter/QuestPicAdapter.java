/*
 * Shows a list of picture URLs, one image per cell, loading each with Glide when the cell is
 * bound. A tap on any image passes its position and the whole current list to
 * CommonUtils.openPhotoPager.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.ArrayList;

public class QuestPicAdapter extends RecyclerView.Adapter<QuestPicAdapter.MyViewHolder> {

    private ArrayList<String> picUrls;

    /**
     * Keeps the caller's list itself, and getItemCount reads its size, so it must be non-null.
     */
    public QuestPicAdapter(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        Glide.with(holder.pic.getContext()).load(picUrls.get(position)).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return picUrls.size();
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged afterwards, as
     * QuestAdapter does, for bound cells to change.
     */
    public void setPicUrls(ArrayList<String> picUrls) {
        this.picUrls = picUrls;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.adp_pic)
        ImageView pic;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            pic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads picUrls at tap time, so after setPicUrls the pager receives the newest list.
            // The position is the adapter position, or -1 if the cell is gone.
            CommonUtils.openPhotoPager(v.getContext(), getAdapterPosition(), picUrls);
        }
    }
}
