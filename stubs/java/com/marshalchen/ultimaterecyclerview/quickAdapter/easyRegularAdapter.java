// Stand-in for UltimateRecyclerView's quickAdapter.easyRegularAdapter (com.marshalchen.ultimaterecyclerview),
// which Maven Central doesn't serve: an adapter over one list, one row layout and one holder type.
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public abstract class easyRegularAdapter<T, BINDHOLDER extends UltimateRecyclerviewViewHolder> extends UltimateViewAdapter<BINDHOLDER> {

    /**
     * The rows, kept by reference: changes the caller makes to its list show after a notify.
     */
    protected List<T> source;

    public easyRegularAdapter(List<T> list) {
        source = list;
    }

    protected abstract int getNormalLayoutResId();

    protected abstract BINDHOLDER newViewHolder(View view);

    /**
     * Binds one row; position is the adapter position (one more than the list index when a
     * custom header is shown).
     */
    protected abstract void withBindHolder(BINDHOLDER holder, T data, int position);

    @Override
    public BINDHOLDER onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getNormalLayoutResId(), parent, false);
        return newViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_NORMAL) {
            return;
        }
        int index = customHeaderView != null ? position - 1 : position;
        if (index >= 0 && index < source.size()) {
            withBindHolder((BINDHOLDER) holder, source.get(index), position);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return source.size();
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    /**
     * No sticky headers unless a subclass gives the rows header ids.
     */
    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void removeAt(int position) {
        source.remove(position);
        notifyItemRemoved(customHeaderView != null ? position + 1 : position);
    }

    public void removeAll() {
        int count = source.size();
        source.clear();
        notifyItemRangeRemoved(customHeaderView != null ? 1 : 0, count);
    }
}
