package com.lannorix.tcmmgr.widget.wheelview;

import android.view.View;

import com.lannorix.tcmmgr.databinding.AppointTimepickerDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间间隔选择：在 appoint_timepicker_dialog 的分钟滚轮里列出可选的分钟数，getTime 返回选中的分钟数。
 * 只选分钟时小时滚轮隐藏。
 */
public class TimePickerView {

    public int screenHeight;
    private final WheelView hourWheel;
    private final WheelView minWheel;
    private int[] minuteOptions;

    public TimePickerView(View view) {
        AppointTimepickerDialogBinding binding = AppointTimepickerDialogBinding.bind(view);
        hourWheel = binding.hourWheel;
        minWheel = binding.minWheel;
    }

    public void setMinuteOptions(int[] minuteOptions) {
        this.minuteOptions = minuteOptions;
        List<String> items = new ArrayList<>();
        for (int option : minuteOptions) {
            items.add(String.valueOf(option));
        }
        hourWheel.setVisibility(View.GONE);
        minWheel.setItems(items);
    }

    /**
     * 选中的分钟数，如 "30"。
     */
    public String getTime() {
        return String.valueOf(minuteOptions[minWheel.getSelectedIndex()]);
    }
}
