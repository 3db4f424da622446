/*
 * Reports every size change of this LinearLayout to one optional listener, passing the new and old
 * width and height after the superclass has handled the change.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout {

    /**
     * Only this attribute constructor exists, so code cannot create the view from a context alone.
     */
    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnResizeListener resizeListener;

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    public void setOnResizeListener(OnResizeListener l) {
        this.resizeListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != resizeListener) {
            resizeListener.onResize(w, h, oldw, oldh);
        }
    }
}
