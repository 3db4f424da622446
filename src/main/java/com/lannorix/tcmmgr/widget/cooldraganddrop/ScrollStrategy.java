/*
 * Scrolls a ScrollView a little each time it is asked, when a drag point lies in the top or bottom
 * sixth of that ScrollView's visible height. Callers are expected to call scrollIfNeeded on each
 * move, so repeated calls give continuous scrolling.
 */
package com.lannorix.tcmmgr.widget.cooldraganddrop;

import android.view.View;
import android.widget.ScrollView;

/**
 * 拖动时让外层 ScrollView 跟着滚：手指靠近 ScrollView 可见区域的上下边缘时，向那个方向滚一小段。
 */
public class ScrollStrategy {

    private final ScrollView scrollView;

    public ScrollStrategy(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * @param view 正在拖动的视图（ScrollView 里的子孙视图）
     * @param y    手指在 view 里的纵坐标
     */
    public void scrollIfNeeded(View view, int y) {
        int[] viewLocation = new int[2];
        int[] scrollLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        scrollView.getLocationOnScreen(scrollLocation);
        // Turns y into a position relative to the ScrollView's top on screen, so it works for
        // views nested at any depth.
        int yInScroll = viewLocation[1] + y - scrollLocation[1];
        int edge = scrollView.getHeight() / 6;
        // Example: height 600 gives an edge zone of 100 and a step of 25 px; a point at 50 scrolls
        // up 25, one at 560 scrolls down 25. The minimum of 1 keeps very short views from getting
        // a zero step.
        int step = Math.max(1, edge / 4);
        if (yInScroll < edge) {
            scrollView.scrollBy(0, -step);
        } else if (yInScroll > scrollView.getHeight() - edge) {
            scrollView.scrollBy(0, step);
        }
    }
}
