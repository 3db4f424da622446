package com.lannorix.tcmmgr.helpers;

import androidx.annotation.NonNull;

/**
 * Defines operations that RV list related action listener classes should implement.
 * 主要是RecyclerView 发生事件后的操作
 */
public interface ItemActionListener {
    void onRefresh2();

    /**
     * Callers must pass a non-null itemId, per the annotation.
     */
    void onItemSelected2(@NonNull String itemId);

    void onItemDeleted(@NonNull String itemId);

    void onLoadMore();
}
