/*
 * A wrapping flow layout in which onMeasure and onLayout walk the visible children in the same
 * order with the same wrap test, so the lines measured are the lines placed. A child moves to a
 * new line when adding it after a gap of distance would exceed the available width. The first
 * child of a line always stays on that line, even if it is too wide. GONE children take no space
 * and no gap.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：子视图按各自的大小从左到右排列，一行放不下就换到下一行，
 * 左右和上下都隔开 distance 像素。
 */
public class FixGridLayout extends ViewGroup {

    /**
     * The gap in pixels, used both between items on a line and between lines. It defaults to 8dp.
     */
    private int distance;

    public FixGridLayout(Context context) {
        this(context, null);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        distance = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 子视图之间的间距，单位像素。
     */
    public void setDistance(int distance) {
        this.distance = distance;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit nothing ever wraps, and all children sit on one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Example with width 300 and distance 8: children of 100 and 120 make a line of 228. A
            // third child of 90 would need 326, so it starts a new line, and usedHeight grows by
            // the line's height plus 8.
            if (lineWidth > 0 && !unbounded && lineWidth + distance + childWidth > maxWidth) {
                usedHeight += lineHeight + distance;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? distance : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            widest = Math.max(widest, lineWidth);
        }
        // Adds the last line, which the loop never closes.
        usedHeight += lineHeight;
        int width = unbounded ? widest : resolveSize(widest, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(usedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the final bounds rather than from the measure spec.
        int maxWidth = r - l;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x already includes the trailing gap after the previous child, so this matches the
            // measure test lineWidth + distance + childWidth > maxWidth.
            if (x > 0 && x + childWidth > maxWidth) {
                y += lineHeight + distance;
                x = 0;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + distance;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
