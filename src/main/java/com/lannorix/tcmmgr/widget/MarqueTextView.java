/*
 * TextView that always reports itself focused, so a marquee ellipsize keeps scrolling without the
 * view holding real focus.
 */
package com.lannorix.tcmmgr.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {

	public MarqueTextView(Context context) {
		super(context);
	}

	public MarqueTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

}
