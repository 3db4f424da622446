/*
 * Renders each option as a platform single-choice row whose check mark is read from the hosting
 * ListView on every getView; the adapter keeps no selection of its own. Taps go to the listener
 * with the option and its position. After the ListView's checked item changes, rows show the new
 * mark only once they are drawn again.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.lannorix.tcmmgr.bean.PublicMenuOption;

import java.util.List;

import listener.OnItemClickListener;

/**
 * 菜单可选页面链接（单选），最后一项为自定义链接。选中状态由 ListView 的选中位置决定。
 */
public class PublicMenuOptionAdapter extends BaseAdapter {

    private List<PublicMenuOption> options;
    private Context context;
    private OnItemClickListener<PublicMenuOption> listener;

    public PublicMenuOptionAdapter(List<PublicMenuOption> options, Context context,
                                   OnItemClickListener<PublicMenuOption> listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuse casts convertView directly, which holds only while every row comes from the
        // single-choice layout below.
        CheckedTextView view = (CheckedTextView) convertView;
        if (view == null) {
            view = (CheckedTextView) LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        final PublicMenuOption option = options.get(position);
        view.setText(option.getName());
        // Casting parent means this adapter works only inside a ListView; any other parent throws
        // ClassCastException.
        view.setChecked(((ListView) parent).isItemChecked(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps on a row do nothing.
                if (listener != null) {
                    listener.onItemClick(option, position);
                }
            }
        });
        return view;
    }
}
