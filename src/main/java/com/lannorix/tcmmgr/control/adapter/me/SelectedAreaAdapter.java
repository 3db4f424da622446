/*
 * BaseAdapter that lists selected areas by name. It recycles rows through a holder kept in each
 * view's tag, and ButterKnife fills the holder's single text view. updateItems swaps in a new list
 * and triggers a redraw.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.AreaVO;

import java.util.List;

public class SelectedAreaAdapter extends BaseAdapter {

    private List<AreaVO> items;

    public SelectedAreaAdapter(List<AreaVO> items) {
        this.items = items;
    }

    @Override
    public AreaVO getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up on
     * the next refresh.
     */
    public void updateItems(List<AreaVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new view is inflated and bound; a recycled view gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_area_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AreaVO areaVO = items.get(i);
        viewHolder.tvAreaName.setText(areaVO.areaName);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_area_name)
        AppCompatTextView tvAreaName;

        ViewHolder(View view) {
            // ButterKnife fills tvAreaName through SelectedAreaAdapter$ViewHolder_ViewBinding; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
