// Stand-in for UltimateRecyclerView's UltimateDifferentViewTypeAdapter (com.marshalchen.ultimaterecyclerview),
// which Maven Central doesn't serve: an adapter whose rows come from several binders, one per view
// type (an enum). The binder type is the app's own app.adapter.UltimateAdapterWrapper (URV's DataBinder).
package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import app.adapter.UltimateAdapterWrapper;

public abstract class UltimateDifferentViewTypeAdapter<E extends Enum<E>> extends UltimateViewAdapter<UltimateRecyclerviewViewHolder> {

    private final Map<E, UltimateAdapterWrapper> binderMap = new HashMap<>();

    /**
     * View type of a row: the binder enum of its position.
     */
    public abstract E getEnumFromPosition(int position);

    /**
     * Binder enum of a view type (the enum's ordinal).
     */
    public abstract E getEnumFromOrdinal(int ordinal);

    public void putBinder(E e, UltimateAdapterWrapper binder) {
        binderMap.put(e, binder);
    }

    public UltimateAdapterWrapper getDataBinder(E e) {
        return binderMap.get(e);
    }

    @Override
    public int getItemViewType(int position) {
        return getEnumFromPosition(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDataBinder(getEnumFromOrdinal(viewType)).onCreateViewHolder(parent);
    }

    /**
     * The binder gets the adapter position, as the binders of the app count it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getDataBinder(getEnumFromPosition(position)).onBindViewHolder((UltimateRecyclerviewViewHolder) holder, position);
    }

    /**
     * First adapter position of the binder's rows, or 0 if none is shown.
     */
    private int getBinderPosition(UltimateAdapterWrapper binder) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getDataBinder(getEnumFromPosition(i)) == binder) {
                return i;
            }
        }
        return 0;
    }

    public void notifyBinderItemInserted(UltimateAdapterWrapper binder, int position) {
        notifyItemInserted(getBinderPosition(binder) + position);
    }

    public void notifyBinderItemRemoved(UltimateAdapterWrapper binder, int position) {
        notifyItemRemoved(getBinderPosition(binder) + position);
    }

    public void notifyBinderItemRangeInserted(UltimateAdapterWrapper binder, int position, int itemCount) {
        notifyItemRangeInserted(getBinderPosition(binder) + position, itemCount);
    }

    public void notifyBinderItemRangeChanged(UltimateAdapterWrapper binder, int position, int itemCount) {
        notifyItemRangeChanged(getBinderPosition(binder) + position, itemCount);
    }

    public void notifyBinderItemRangeRemoved(UltimateAdapterWrapper binder, int position, int itemCount) {
        notifyItemRangeRemoved(getBinderPosition(binder) + position, itemCount);
    }

    public void notifyBinderItemMoved(UltimateAdapterWrapper binder, int fromPosition, int toPosition) {
        int start = getBinderPosition(binder);
        notifyItemMoved(start + fromPosition, start + toPosition);
    }

    public void notifyBinderItemChanged(UltimateAdapterWrapper binder, int position) {
        notifyItemChanged(getBinderPosition(binder) + position);
    }
}
