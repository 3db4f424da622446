// Stand-in for UltimateRecyclerView's UltimateRecyclerviewViewHolder (com.marshalchen.ultimaterecyclerview),
// which Maven Central doesn't serve: the holder type the URV adapters create.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
