/*
 * Shows three tabs from the inflated layout side by side, titled in the order of the items array,
 * so tab indexes 0, 1 and 2 map to the first, second and third item. A tap checks that tab through
 * setSomeOneChecked and then notifies the listener. Calling setSomeOneChecked directly updates the
 * look without notifying. Tab 0 is checked when the view is built.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lannorix.tcmmgr.databinding.AppointTabbarBinding;

/**
 * 预约页的标签栏（appoint_tabbar）：0 待进行、1 已完成、2 已取消。点击标签切换选中并回调。
 */
public class AppointTabbarView extends LinearLayout {

    private final AppointTabbarItemView[] items;
    private OnTabSelectedListener listener;

    public AppointTabbarView(Context context) {
        this(context, null);
    }

    public AppointTabbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        AppointTabbarBinding binding = AppointTabbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tabbar.setOrientation(HORIZONTAL);
        // The order of this array defines the tab index passed to the listener and matched against
        // titles.
        items = new AppointTabbarItemView[]{binding.appointSuccess, binding.appointDone, binding.appointCancel};
        String[] titles = {"待进行", "已完成", "已取消"};
        for (int i = 0; i < items.length; i++) {
            items[i].setTitle(titles[i]);
            // Equal weights give each tab a third of the row.
            items[i].setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final int tab = i;
            items[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSomeOneChecked(tab);
                    if (listener != null) {
                        listener.onTabSelected(tab);
                    }
                }
            });
        }
        // Runs before any listener can be set, so the initial selection is never reported.
        setSomeOneChecked(0);
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSomeOneChecked(int tab) {
        for (int i = 0; i < items.length; i++) {
            // A tab outside 0 to 2 leaves all three unchecked.
            items[i].setChecked(i == tab);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int tab);
    }
}
