/*
 * Holds one region row's views, each found once by id, so the adapter can set the name and the
 * selection icon without searching the row again.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;

public class RegionRecyclerViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectedIcon;

    public TextView nameView;

    public View rootView;

    public RegionRecyclerViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.nameView = rootView.findViewById(R.id.tv_name);
        this.selectedIcon = rootView.findViewById(R.id.iv_selected);
    }
}
