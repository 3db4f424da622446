/*
 * Gives list item holders one position accessor backed by getAdapterPosition. Because
 * IRecyclerView's footer wrapper leaves data indexes unshifted, the value indexes the caller's own
 * list.
 */
package com.lannorix.tcmmgr.widget.common.MYRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * IRecyclerView 列表项的 ViewHolder。加载更多的底部视图排在所有数据项之后，
 * 所以数据项的位置就是它在列表中的位置。
 */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 本项在数据列表中的位置；未绑定时为 RecyclerView.NO_POSITION。
     */
    public final int getItemPosition() {
        return getAdapterPosition();
    }
}
