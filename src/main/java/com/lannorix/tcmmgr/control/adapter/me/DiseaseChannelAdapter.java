/*
 * Provides disease channel tiles, each with a label and a delete icon that shows only in edit
 * mode. It changes the shared items list in place, through moveItem, removeSelectedItem and the
 * delete icon, and then calls notifyDataSetChanged. Three states turn a tile into a blank
 * placeholder: the slot an item was just moved into, the last tile when lastItemSelectable is
 * false, and selectedPosition. getView inflates a new view on every call and stores its label and
 * icon in fields, so those fields always point to the row built most recently.
 */
package com.lannorix.tcmmgr.control.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorDiseaseVOV1;

import java.util.List;

public class DiseaseChannelAdapter extends BaseAdapter {
    DiseaseDeleteListener listener;
    private Context context;
    public List<DoctorDiseaseVOV1> items;
    private boolean ignoreSelection = false;
    private int movedPosition;
    private boolean moved = false;
    private boolean editable;
    boolean lastItemSelectable = true;
    public int selectedPosition = -1;
    private TextView label;
    private ImageView deleteIcon;

    public DiseaseChannelAdapter(Context context, List<DoctorDiseaseVOV1> items, DiseaseDeleteListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /* 是否可以删除Item */
    public boolean isEditable() {
        return editable;
    }

    public interface DiseaseDeleteListener {
        /* 删除某个icon的事件 */
        void onItemDelete(DoctorDiseaseVOV1 items, int afterItemsSize, int position);
    }

    /**
     * Inserts the item before removing it, so the indexes shift. Moving 0 to 2 in [A,B,C,D] adds
     * at 3 to give [A,B,C,A,D], then removes 0 to give [B,C,A,D]. Moving 3 to 1 adds at 1 to give
     * [A,D,B,C,D], then removes 4 to give [A,D,B,C].
     */
    public void moveItem(int oldPosition, int newPosition) {

        // Saved so that the next render of this slot shows it as a placeholder.
        movedPosition = newPosition;

        DoctorDiseaseVOV1 item = getItem(oldPosition);
        if (oldPosition < newPosition) {
            items.add(newPosition + 1, item);
            items.remove(oldPosition);
        } else {
            items.add(newPosition, item);
            items.remove(oldPosition + 1);
        }
        moved = true;
        notifyDataSetChanged();
    }

    @Override
    public DoctorDiseaseVOV1 getItem(int position) {

        // Returns null for an empty or null list; an index out of range in a non-empty list still
        // throws from List.get.
        if (items == null || items.size() == 0) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isLastItemSelectable() {
        return lastItemSelectable;
    }

    /**
     * selectedPosition must be a valid index here; with the default -1, List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeSelectedItem() {

        items.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 设置可以删除或者不可以删除
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 设置已经选中的position
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(final int position, final View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call, so the recycled view passed in is never reused.
        View v = LayoutInflater.from(context).inflate(R.layout.channel_item, null);
        label = (TextView) v.findViewById(R.id.text_item);
        deleteIcon = (ImageView) v.findViewById(R.id.iv_delete);

        /* item是来自adapter的一个对象对应的view是adapter的item的view */
        final DoctorDiseaseVOV1 item = getItem(position);

        if (editable) {
            deleteIcon.setVisibility(View.VISIBLE);
            /* 当前删除按钮可以删除 */
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row by its bind-time position and refreshes before calling the
                    // listener, so afterItemsSize is the size after the removal.
                    items.remove(position);
                    notifyDataSetChanged();
                    listener.onItemDelete(item, items.size(), position);
                }
            });
        } else {
            deleteIcon.setOnClickListener(null);
            deleteIcon.setVisibility(View.GONE);
        }
        label.setText(item.getDiseaseName());
        // Shows the moved slot as a placeholder once and then clears moved. While ignoreSelection
        // is true, moved stays set.
        if (moved && position == movedPosition) {
            if (!ignoreSelection) {
                label.setText("");
                label.setSelected(true);
                label.setEnabled(true);
                moved = false;
            }
        }

        // If the last tile may not be selected, it is always drawn as a blank, selected
        // placeholder.
        if (!lastItemSelectable && position == (items.size() - 1)) {
            label.setText("");
            label.setSelected(true);
            label.setEnabled(true);
        }

        // The selected tile only has its text cleared; unlike the cases above, it is not marked
        // selected or enabled.
        if (selectedPosition == position) {
            label.setText("");
        }
        return v;
    }

    public void setIgnoreSelection(boolean ignoreSelection) {
        this.ignoreSelection = ignoreSelection;
    }

    public void setLastItemSelectable(boolean lastItemSelectable) {
        this.lastItemSelectable = lastItemSelectable;
    }
}
