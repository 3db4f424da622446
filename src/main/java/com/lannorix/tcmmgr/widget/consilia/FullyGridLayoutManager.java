/*
 * Adds no behaviour to GridLayoutManager; both constructors pass their arguments straight through.
 */
package com.lannorix.tcmmgr.widget.consilia;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 在 ScrollView 中使用的网格布局：GridLayoutManager 自动测量，按全部子项撑开高度。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
