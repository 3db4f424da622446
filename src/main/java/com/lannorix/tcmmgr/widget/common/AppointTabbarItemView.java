/*
 * A single tab: a centered title over an underline, where setChecked switches the title color and
 * shows or hides the line. The constructor styles the inflated layout and starts unchecked, so the
 * owning tab bar decides which tab is selected.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lannorix.tcmmgr.databinding.AppointTabbarItemBinding;

/**
 * 预约页标签栏的一个标签（appoint_tabbar_item）：标题和选中时显示的下划线。
 */
public class AppointTabbarItemView extends FrameLayout {

    private final AppointTabbarItemBinding binding;

    public AppointTabbarItemView(Context context) {
        this(context, null);
    }

    public AppointTabbarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated straight into this frame, so the title and line become its children.
        binding = AppointTabbarItemBinding.inflate(LayoutInflater.from(context), this, true);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        binding.tvTabbarTitle.setGravity(Gravity.CENTER);
        binding.tvTabbarTitle.setPadding(0, padding, 0, padding);
        binding.viewTabbarLine.setBackgroundColor(Color.parseColor("#037BFF"));
        // Changes the line's existing layout params to 2dp in pixels, and the parent picks this up
        // when it next lays out.
        binding.viewTabbarLine.getLayoutParams().height = (int) (2 * context.getResources().getDisplayMetrics().density);
        setChecked(false);
    }

    public void setTitle(String title) {
        binding.tvTabbarTitle.setText(title);
    }

    public void setChecked(boolean checked) {
        binding.tvTabbarTitle.setTextColor(checked ? Color.parseColor("#037BFF") : Color.parseColor("#666666"));
        // INVISIBLE keeps the line's space, so the title does not shift when the selection
        // changes.
        binding.viewTabbarLine.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
