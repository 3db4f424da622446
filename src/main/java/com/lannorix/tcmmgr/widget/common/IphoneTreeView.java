/*
 * Expandable list that draws a floating copy of the top group's header over its top edge. An
 * adapter that is both an ExpandableListAdapter and a PinnedHeaderAdapter decides, per position,
 * whether that header is hidden, visible or pinned. Scroll, layout and draw callbacks each unpack
 * the topmost flat position into group and child and pass them to updateHeader, which configures
 * the header view and sets headerVisible. dispatchDraw then works out how far the next group's row
 * pushes the header up and paints it over the rows. Taps on the header toggle its group, except in
 * pinned mode, where setAdapter expands every group and group clicks are swallowed.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class IphoneTreeView extends ExpandableListView implements AbsListView.OnScrollListener {
	
	private Context context;
	// 三个Header的状态
	private int headerState = -1;
	/**
	 * Alpha passed to configureHeader; 255 is fully opaque.
	 */
	private static final int OPAQUE_ALPHA = 255;

	/**
	 * Listener supplied through setOnScrollListener; this view stays the list's real scroll
	 * listener and forwards both callbacks to it.
	 */
	private AbsListView.OnScrollListener scrollListener;

	private PinnedHeaderAdapter pinnedHeaderAdapter;

	private ExpandableListAdapter listAdapter;

	/**
	 * Group whose header is currently drawn; -1 until dispatchDraw first sees a group at the top.
	 */
	private int currentGroup = -1;

	/**
	 * Height of the last group row seen at the top edge, used as the header's resting offset.
	 */
	private int groupHeight;

	private View headerView;

	/**
	 * Header size from onMeasure; it also bounds the touch rectangle checked in onTouchEvent.
	 */
	private int headerHeight;

	private int headerWidth;

	private float downY;

	private float downX;

	private Handler handler = new Handler();
	private WindowManager windowManager;

	private boolean headerVisible;

	private IndexIndicatorView indexIndicatorView;

	/**
	 * Y of the header's bottom edge for this frame: groupHeight when nothing pushes it, otherwise
	 * the top of the next group's row.
	 */
	private int headerOffset = 0;

	private TextView indexHintView;
	
	/**
	 * setAdapter casts the adapter to this interface, so an adapter that does not implement it
	 * fails there.
	 */
	public interface PinnedHeaderAdapter {

		int STATE_HIDDEN = 0;

		int STATE_VISIBLE = 1;

		int STATE_PINNED = 2;

		int getHeaderState(int groupPosition, int childPosition);

		void configureHeader(View header, int groupPosition, int childPosition, int alpha);

		List<String> getIndexTitles();

		boolean isGroupExpanded2(int groupPosition);
	}

	public IphoneTreeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initContext(context);
	}

	public IphoneTreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext(context);
	}

	public IphoneTreeView(Context context) {
		super(context);
		initContext(context);
	}

	private void initContext(Context context) {
		this.context = context;
	}

	private void registerScrollListener() {
		// Goes through super because this class overrides setOnScrollListener to only store the
		// caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// Flat position of the row under the top-left corner, i.e. the row currently at the top.
		int pos = this.pointToPosition(0, 0);
		if (pos != INVALID_POSITION) {
			long item = this.getExpandableListPosition(pos);
			int group = getPackedPositionGroup(item);
			int child = getPackedPositionChild(item);

			updateHeader(group, child);

			// A child of INVALID_POSITION means the top row is a group row, so its height becomes
			// the header height.
			if (child == INVALID_POSITION) {
				View groupView = this.getChildAt(pos - this.getFirstVisiblePosition());
				groupHeight = groupView.getHeight();
			}

			// Until a group row has been seen at the top there is no height to offset by, so
			// nothing is drawn.
			if (groupHeight == 0) {
				return;
			}

			if (group != currentGroup) {
				// Builds a group view with no convertView or parent and discards the result; only
				// currentGroup is kept.
				listAdapter.getGroupView(group, isGroupExpanded(group), null, null);
				currentGroup = group;
			}
			if (currentGroup == -1) {
				return;
			}

			// Looks one header height below the top: if a different group's row starts there, the
			// header is pushed up to meet it. E.g. groupHeight 60 and that row's top at 40 give
			// headerOffset 40, so delta is 20 and the header is drawn 20 px higher.
			headerOffset = groupHeight;
			int nextGroupPosition = this.pointToPosition(0, headerOffset);
			if (nextGroupPosition != INVALID_POSITION) {
				int nextGroup = getPackedPositionGroup(getExpandableListPosition(nextGroupPosition));
				if (nextGroup != currentGroup) {
					View nextGroupView = this.getChildAt(nextGroupPosition - this.getFirstVisiblePosition());
					int top = nextGroupView.getTop();
					headerOffset = top;
				}
			}
		}
		// Drawn after the rows so it covers them; the translate affects only this final draw. When
		// no row is at the top, the previous offset is reused.
		if (headerVisible) {
			int delta = groupHeight - headerOffset;
			canvas.translate(0, -delta);
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/**
	 * 返回headerView可视的状态
	 * 
	 * @return 为true表示可视
	 */
	public boolean isHeaderVisible() {
		return headerVisible;
	}

	/**
	 * 用来设置是否包含悬浮的Header
	 */
	public void setmHeaderViewVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	public void removeIndexHint() {
		windowManager.removeView(indexHintView);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// adapter 为空时
		if (pinnedHeaderAdapter == null || listAdapter == null) {
			return;
		}

		// 获得当前可视的Group或者Child的索引
		long flatPos = this.getExpandableListPosition(this.getFirstVisiblePosition());
		int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
		int childPos = ExpandableListView.getPackedPositionChild(flatPos);
		// headerState keeps the last state seen here, so the header is laid out again at the
		// origin only when the state changes.
		int state = pinnedHeaderAdapter.getHeaderState(groupPos, childPos);
		// 界面刷新
		if (headerView != null && pinnedHeaderAdapter != null && state != headerState) {
			headerState = state;
			headerView.layout(0, 0, headerWidth, headerHeight);
		}

		// 更新Header
		updateHeader(groupPos, childPos);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 当Header不为空时，测量Header尺寸
		if (headerView != null) {
			// Measured with the list's own specs; the sizes feed layout, drawing and the touch
			// test.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 获得当前可视的Group或者Child的索引
		long flatPos = this.getExpandableListPosition(firstVisibleItem);
		int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
		int childPos = ExpandableListView.getPackedPositionChild(flatPos);
		// 更新Header
		updateHeader(groupPos, childPos);

		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/**
	 * Returns early without a header, adapter or groups; the cast means the pinned-header adapter
	 * must also be an ExpandableListAdapter.
	 */
	private void updateHeader(int groupPosition, int childPosition) {
		if (headerView == null || pinnedHeaderAdapter == null
				|| ((ExpandableListAdapter) pinnedHeaderAdapter).getGroupCount() == 0) {
			return;
		}
		int state = pinnedHeaderAdapter.getHeaderState(groupPosition, childPosition);
		switch (state) {
		case PinnedHeaderAdapter.STATE_PINNED:
			pinnedHeaderAdapter.configureHeader(headerView, groupPosition, childPosition, OPAQUE_ALPHA);
			// Moves the header back to the origin if an earlier layout left it elsewhere.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case PinnedHeaderAdapter.STATE_VISIBLE:
			pinnedHeaderAdapter.configureHeader(headerView, groupPosition, childPosition, OPAQUE_ALPHA);
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			// In the visible state the header shows only while its group is expanded.
			if (true == this.isGroupExpanded(groupPosition)) {
				headerVisible = true;
			} else {
				headerVisible = false;
			}
			break;
		case PinnedHeaderAdapter.STATE_HIDDEN:
			headerVisible = false;
			break;
		// Any other state leaves headerVisible unchanged.
		default:
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only while the header is showing does its top-left rectangle, headerWidth by
		// headerHeight, intercept touches.
		if (headerVisible) {
			// 拦截 Touch 事件
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				downX = ev.getX();
				downY = ev.getY();

				// Consuming the down event keeps the gesture here, so the matching up event also
				// reaches this method.
				if (downX <= headerWidth && downY <= headerHeight) {
					return true;
				}

				break;
			}
			case MotionEvent.ACTION_UP: {
				float upX = ev.getX();
				float upY = ev.getY();
				float deltaX = Math.abs(upX - downX);
				float deltaY = Math.abs(upY - downY);
				// A tap counts only if it ends inside the header and moved no more than the
				// header's size on each axis.
				if (upX <= headerWidth && upY <= headerHeight && deltaX <= headerWidth && deltaY <= headerHeight) {
					if (headerView != null) {
						toggleHeaderGroup();
					}

					return true;
				}

				break;
			}
			default: {
				break;
			}
			}
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		long flatPos = getExpandableListPosition(position);
		int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
		// Holds the packed position type, so 0 marks a group row.
		int childPos = ExpandableListView.getPackedPositionType(flatPos);

		// In pinned mode, as the adapter reports for position (0,0), taps on group rows are
		// consumed without collapsing anything.
		if (PinnedHeaderAdapter.STATE_PINNED == pinnedHeaderAdapter.getHeaderState(0, 0)) {
			if (childPos == 0) {
				return true;
			}
		}

		boolean result = super.performItemClick(view, position, id);

		// After a normal group click, scrolls so that group is at the top.
		if (childPos == 0) {
			setSelectedGroup(groupPos);
		}

		return result;
	}

	private void toggleHeaderGroup() {
		if (PinnedHeaderAdapter.STATE_PINNED == pinnedHeaderAdapter.getHeaderState(0, 0)) {
			return;
		}
		// The group owning the topmost row is the one under the header.
		int firstGroup = this.getFirstVisiblePosition();
		long flatPos = this.getExpandableListPosition(firstGroup);
		int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);

		// expandGroup returns false when the group is already expanded, so the group flips state;
		// it is then scrolled to the top.
		if (!this.expandGroup(groupPos)) {
			this.collapseGroup(groupPos);
		}
		this.setSelectedGroup(groupPos);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);

		// Throws ClassCastException if the adapter does not also implement PinnedHeaderAdapter.
		final PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
		this.pinnedHeaderAdapter = pinnedAdapter;
		this.listAdapter = adapter;
		// Pinned mode expands every group once, here.
		if (PinnedHeaderAdapter.STATE_PINNED == pinnedHeaderAdapter.getHeaderState(0, 0)) {
			for (int i = 0; i < listAdapter.getGroupCount(); i++) {
				this.expandGroup(i);
			}
		}
		registerScrollListener();
	}

	/**
	 * 重载setAdapter，添加了indexIndicatorView
	 */
	public void setAdapter(final ExpandableListAdapter adapter, IndexIndicatorView indexIndicatorView) {
		this.setAdapter(adapter);
		// The adapter is already set by the time this null check throws.
		if (indexIndicatorView == null) {
			throw new NullPointerException();
		} else {
			this.indexIndicatorView = indexIndicatorView;
			if (null != this.indexIndicatorView) {
				// The indicator is filled with the adapter's index titles.
				this.indexIndicatorView.setAdapter(pinnedHeaderAdapter.getIndexTitles());
			}
		}
	}

	public void setIndexScrollView(ScrollView indexScrollView) {
		indexScrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On finger up the indicator is reset and the hint hidden; returning false leaves
				// the scroll view's own touch handling intact.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					indexIndicatorView.reset();
					indexHintView.setVisibility(View.INVISIBLE);
				}
				return false;
			}
		});
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		this.scrollListener = l;
	}

	public void setHeaderView(View headerView, float DP_height) {
		this.headerView = headerView;
		// The height is truncated to int and used directly as a pixel height.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DP_height);
		headerView.setLayoutParams(params);
		if (this.headerView != null) {
			setFadingEdgeLength(0);
		}
		// Triggers onMeasure, which measures the header and fills headerWidth and headerHeight.
		requestLayout();
	}

}
