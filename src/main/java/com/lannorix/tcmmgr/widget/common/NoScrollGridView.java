package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	private OnTouchInvalidPositionListener invalidPositionListener;

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measured at full height, like ListViewForScrollView, so the grid never scrolls by
		// itself.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no listener, touches behave as in a plain GridView.
		if (invalidPositionListener == null) {
			return super.onTouchEvent(ev);
		}

		// This mirrors View's own handling of a disabled view.
		if (!isEnabled()) {
			// A disabled view that is clickable still consumes the touch
			// events, it just doesn't respond to them.
			return isClickable() || isLongClickable();
		}

		// A touch between or below items still goes through the grid first, keeping its touch
		// state in step. The listener's result then decides whether the gesture is consumed; false
		// on ACTION_DOWN means the rest of that gesture is not delivered.
		if (pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
			super.onTouchEvent(ev);
			return invalidPositionListener.onTouchInvalidPosition(ev.getActionMasked());
		} else {
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * Register a callback to be invoked when a touch event lands outside of any item.
	 * 
	 * @param listener
	 *            The callback that will be invoked.
	 */
	public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
		invalidPositionListener = listener;
	}

	/**
	 * Interface definition for a callback to be invoked when a touch event
	 * lands outside of any item.
	 */
	public interface OnTouchInvalidPositionListener {
		/**
		 * Callback method to be invoked with the masked action of a touch
		 * event that hit no item; the result is returned from onTouchEvent.
		 */
		boolean onTouchInvalidPosition(int motionEvent);
	}
}
