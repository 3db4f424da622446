package com.lannorix.tcmmgr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height always equals its width. The height spec from the parent is
 * ignored.
 */
public class SquareItemLayout extends RelativeLayout {

	public SquareItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareItemLayout(Context context) {
		super(context);
	}

	public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Under an UNSPECIFIED width spec, getDefaultSize(0, ...) yields 0 and the layout
		// collapses to zero size.
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);

		// Our internal size is always 0; we depend on the container to
		// specify the width, and the height is made equal to it.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
