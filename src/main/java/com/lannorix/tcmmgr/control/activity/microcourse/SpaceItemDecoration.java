/*
 * Spaces RecyclerView items by the parity of their position and adds a top gap only above
 * positions 0 and 1.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Even positions get the space on the left and odd positions on the right. Only the first
        // two positions get a top gap. Example: with spacing 10, position 3 gets left 0, right 10
        // and no top value set here.
        outRect.bottom = 0;
        // 如果是奇数的话
        if (parent.getChildLayoutPosition(view) % 2 == 1) {
            outRect.left = 0;
            outRect.right = spacing;
        }
        // 如果是偶数的话
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        }
        // 如果是前二
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = spacing;
        }
    }
}
