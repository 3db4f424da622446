/*
 * Builds a horizontal strip of equal-width day cells from a list of AppointDayMap entries, each
 * showing the weekday and date text and a small white dot. setDays must run first, since it
 * inflates the cells and fills dayItems, which every other method indexes by the same position as
 * the list passed in. Tapping a cell highlights it through setSomeOneChecked and then reports its
 * index to the listener. The dot methods only toggle visibility and never change the selection.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lannorix.tcmmgr.bean.AppointDayMap;
import com.lannorix.tcmmgr.databinding.AppointDayItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 门诊设置页的一周日期条：每天一格（appoint_day_item），显示星期和日期，选中的一天高亮，
 * 有预约的日期下面显示白点。点击某天回调 OnDaySelectedListener。
 */
public class AppointDayView extends LinearLayout {

    /**
     * One binding per cell, in the same order as the list given to setDays, and rebuilt on each
     * call.
     */
    private final List<AppointDayItemBinding> dayItems = new ArrayList<>();
    private OnDaySelectedListener listener;

    public AppointDayView(Context context) {
        this(context, null);
    }

    public AppointDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(OnDaySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 每个日期一格，按顺序排列。
     */
    public void setDays(List<AppointDayMap> days) {
        // Clearing both the child views and the bindings keeps positions aligned when the week is
        // replaced.
        removeAllViews();
        dayItems.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < days.size(); i++) {
            AppointDayItemBinding item = AppointDayItemBinding.inflate(inflater, this, false);
            item.tvWeekday.setText(days.get(i).getWeekDay());
            item.tvDay.setText(days.get(i).getDay());
            GradientDrawable point = new GradientDrawable();
            point.setShape(GradientDrawable.OVAL);
            point.setColor(Color.WHITE);
            // The dot diameter is 5dp converted to pixels, so a density of 3.0 gives 15 px.
            int size = (int) (5 * getResources().getDisplayMetrics().density);
            point.setSize(size, size);
            item.ivWhitePoint.setImageDrawable(point);
            // INVISIBLE rather than GONE keeps the cell height the same whether or not a dot
            // shows.
            item.ivWhitePoint.setVisibility(View.INVISIBLE);
            // Copied to a final local so each click listener captures its own position.
            final int index = i;
            item.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSomeOneChecked(index);
                    if (listener != null) {
                        listener.onDaySelected(index);
                    }
                }
            });
            // Zero width with weight 1 splits the strip width equally among the cells.
            addView(item.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            dayItems.add(item);
        }
    }

    /**
     * 选中第 index 天，其余取消选中。
     */
    public void setSomeOneChecked(int index) {
        for (int i = 0; i < dayItems.size(); i++) {
            AppointDayItemBinding item = dayItems.get(i);
            // An index outside the list matches no cell, so every cell is shown unchecked.
            boolean checked = i == index;
            item.llNumPoint.setBackgroundColor(checked ? Color.parseColor("#037BFF") : Color.TRANSPARENT);
            item.tvDay.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
            item.tvWeekday.setTextColor(checked ? Color.parseColor("#037BFF") : Color.parseColor("#999999"));
            item.getRoot().setSelected(checked);
        }
    }

    /**
     * 有预约的日期（在 setDays 的列表里的序号）显示白点。
     */
    public void setScheduleSet(Set<Integer> scheduleSet) {
        // Positions missing from the set get their dot hidden, so the set replaces any earlier
        // dots rather than adding to them.
        for (int i = 0; i < dayItems.size(); i++) {
            dayItems.get(i).ivWhitePoint.setVisibility(scheduleSet.contains(i) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setSomeOneShowWhitePoint(int index) {
        // Out-of-range indexes are ignored rather than throwing.
        if (index >= 0 && index < dayItems.size()) {
            dayItems.get(index).ivWhitePoint.setVisibility(View.VISIBLE);
        }
    }

    public void setSomeOneHideWhitePoint(int index) {
        if (index >= 0 && index < dayItems.size()) {
            dayItems.get(index).ivWhitePoint.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int position);
    }
}
