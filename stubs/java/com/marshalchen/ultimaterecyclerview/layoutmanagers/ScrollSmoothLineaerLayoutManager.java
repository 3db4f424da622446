// Stand-in for UltimateRecyclerView's layoutmanagers.ScrollSmoothLineaerLayoutManager
// (com.marshalchen.ultimaterecyclerview), which Maven Central doesn't serve: a LinearLayoutManager whose
// smooth scroll to a position takes about a given time.
package com.marshalchen.ultimaterecyclerview.layoutmanagers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSmoothLineaerLayoutManager extends LinearLayoutManager {

    private final int duration;

    /**
     * @param duration milliseconds a smooth scroll takes, whatever the distance
     */
    public ScrollSmoothLineaerLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int rowSize = first == null ? 0 : (getOrientation() == VERTICAL ? first.getHeight() : first.getWidth());
        int firstPosition = findFirstVisibleItemPosition();
        // Estimated distance in pixels: the rows between here and there, each as big as the first.
        final float distance = Math.max(1, rowSize * Math.abs(position - Math.max(firstPosition, 0)));
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return duration / distance;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
