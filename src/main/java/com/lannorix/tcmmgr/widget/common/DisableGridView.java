/*
 * A GridView that measures itself tall enough for every row and never handles touch events, so
 * touches go to the enclosing parent.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 只用来展示的网格：按全部内容的高度显示，自己不滚动也不响应触摸，
 * 触摸交给外层的列表项处理。
 */
public class DisableGridView extends GridView {

    public DisableGridView(Context context) {
        super(context);
    }

    public DisableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps the mode in its top two bits, so the size is shifted to fit the
        // remaining bits. AT_MOST with this huge bound makes the grid report the full height of
        // all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
