/*
 * Flow layout on top of RadioGroup: visible children are placed left to right with a spacing gap,
 * wrapping to a new row when the next one would pass the width. onMeasure and onLayout repeat the
 * same row arithmetic, so a change to one must go into both. Each row's height is taken from the
 * current child's own height, not the tallest in the row. setNeedSpaceVec adds a fixed extra
 * height below the last row.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * 自定义流式布局
 */

public class MyViewGroup extends RadioGroup {

    private boolean needSpace;

    private int extraSpace;

    /**
     * Gap in pixels beside and above each child.
     */
    private int spacing = 15; // 流式间距

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int x = 0;
        int y;
        int measuredWidth = 0;
        int measuredHeight = 0;
        int row = 0;
        for (int i = 0; i<count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
            // x is the current child's right edge plus spacing; y is its bottom edge in whole
            // rows. E.g. width 300, children 100 wide, spacing 15: x becomes 115, 230, then 345 >
            // 300, so the third child wraps to row 1 with x = 115 and is laid out from 15 to 115.
            x += measuredWidth + spacing;
            y = (measuredHeight + spacing) * (row + 1);
            if (x > width) {
                x = measuredWidth + spacing;
                row ++;
                y = (measuredHeight + spacing) * (row + 1);
            }
            // Both edges are taken back from x and y, so the spacing sits to the left of and above
            // each child.
            child.layout(x - measuredWidth, y - measuredHeight, x, y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0;
        int measuredHeight = 0;
        int x = 0;
        int y = 0;
        int row = 0;
        int lengthX = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        for (int index = 0; index<count; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured with UNSPECIFIED specs (0), so children take their natural size whatever
            // the parent width.
            child.measure(0, 0);
            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();
            x += measuredWidth + spacing;
            y = (measuredHeight + spacing) * (row + 1);
            if (x > lengthX) {
                x = measuredWidth + spacing;
                row ++;
                y = (row + 1) * (measuredHeight + spacing);
            }
        }
        // One more spacing under the last row.
        y += spacing;
        // The width is the spec's size whatever its mode.
        setMeasuredDimension(lengthX, (needSpace ? y + extraSpace : y));
    }

    /**
     * 设置是否需要 设置额外 高度（用在 onMeasure 中,extraSpace 用来设置额外高度）
     * @param needSpace 是否要额外高度
     * @param extraSpace 额外的高度
     */
    public void setNeedSpaceVec(boolean needSpace, int extraSpace) {
        this.needSpace = needSpace;
        this.extraSpace = extraSpace;
    }
}
