package com.lannorix.tcmmgr.widget.wheelview;

import android.content.Context;

/**
 * 时间选择框需要的屏幕数据。
 */
public class TimePickerData {

    private final Context context;

    public TimePickerData(Context context) {
        this.context = context;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
