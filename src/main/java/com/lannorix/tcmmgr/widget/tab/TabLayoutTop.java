package com.lannorix.tcmmgr.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 弹窗顶部的标签栏，与 ViewPager 联动（setupWithViewPager），标签多时可横向滚动。
 */
public class TabLayoutTop extends TabLayout {

    public TabLayoutTop(Context context) {
        this(context, null);
    }

    public TabLayoutTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }
}
