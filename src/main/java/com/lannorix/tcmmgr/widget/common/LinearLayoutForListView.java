/*
 * Fills a LinearLayout with one view per adapter item, with no recycling or scrolling, by asking a
 * BaseAdapter for each row; setAdapter and refresh rebuild all children.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * LinearLayout适配其他的listview时，必须自己创建adapter继承自BaseAdapter
 *
 */
public class LinearLayoutForListView extends LinearLayout {
	/* 适配器 */
	private BaseAdapter adapter;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	/**
	 * 刷新无参方法
	 */
	public void refresh() {
		this.fillViews(true);
	}

	/**
	 * 填充视图
	 */
	public void fillViews(boolean isRefresh) {
		/* 获取数量 */
		int count = adapter.getCount();
		// The adapter must already be set. Without a refresh, new views are inserted at indices 0
		// to count-1, ahead of any existing children.
		if (isRefresh) {
			this.removeAllViews();
		}
		/* 将其添加至LinearLayout中 */
		for (int i = 0; i < count; i++) {
			// Each row is built fresh with no convertView and no parent.
			View view = adapter.getView(i, null, null);
			addView(view, i);// 添加至LinearLayout中
		}
	}

	/**
	 * 返回适配器
	 */
	public BaseAdapter getAdpater() {
		return this.adapter;
	}

	/**
	 * 为LinearLayout关联适配器
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		this.refresh();
	}
}
