/*
 * Builds the letter index bar: each string in the list becomes one TextView row, sized in getView
 * so that the letters share the screen height.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.List;

public class PatientBarAdapter extends BaseAdapter {
    private List<String> strings;

    private Context context;


    public PatientBarAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BarHolder holder = null;
        if (convertView == null) {//加载布局和空间
            holder = new BarHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_bar_item, parent, false);
            holder.barText = (TextView) convertView.findViewById(R.id.tv_bar);
            convertView.setTag(holder);
        } else {//如果复用convertView则执行更新操作
            holder = (BarHolder) convertView.getTag();
        }
        // The text is reset on every bind because recycled rows still hold their previous letter.
        holder.barText.setText(strings.get(position));


        // each letter is 30dp wide and a 31st of the screen height tall
        android.widget.AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(CommonUtils.dpToPx(context,30.0F), CommonUtils.getScreenHeight(context)/31);
        // New params are applied on every bind. Integer division truncates the height: on a 1920
        // px tall screen each row is 61 px, so 31 rows total 1891 px.
        holder.barText.setLayoutParams(lp);
        return convertView;
    }


    /**
     * Caches the row's single TextView.
     */
    final static class BarHolder {
        TextView barText;
    }
}
