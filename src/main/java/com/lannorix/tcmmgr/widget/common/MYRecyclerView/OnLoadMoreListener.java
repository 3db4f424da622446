/*
 * Single no-argument callback; the implementer decides what loading more means.
 */
package com.lannorix.tcmmgr.widget.common.MYRecyclerView;

/**
 * 列表滑到底部时回调，由 IRecyclerView 触发。
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
