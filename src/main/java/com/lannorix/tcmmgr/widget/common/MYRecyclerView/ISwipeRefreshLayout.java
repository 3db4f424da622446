/*
 * A pull-to-refresh layout that keeps all SwipeRefreshLayout behavior unchanged, adding only the
 * two standard constructors for use from code and XML.
 */
package com.lannorix.tcmmgr.widget.common.MYRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 与 IRecyclerView 搭配的下拉刷新布局。
 */
public class ISwipeRefreshLayout extends SwipeRefreshLayout {

    public ISwipeRefreshLayout(Context context) {
        super(context);
    }

    public ISwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
