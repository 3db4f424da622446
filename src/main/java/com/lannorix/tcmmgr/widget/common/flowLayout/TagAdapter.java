/*
 * Holds the items for TagFlowLayout and leaves it to subclasses to build the view for each one.
 */
package com.lannorix.tcmmgr.widget.common.flowLayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据：每个数据项由 createView 生成一个标签视图。
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(T[] datas) {
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to array
        // elements show through.
        this.datas = Arrays.asList(datas);
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Called once per position by TagFlowLayout.setAdapter; the view it returns gets wrapped in a
     * TagView.
     */
    public abstract View createView(FlowLayout parent, int position, T t);
}
