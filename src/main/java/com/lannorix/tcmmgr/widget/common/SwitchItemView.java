/*
 * Builds a row from switch_item with a title, a ToggleButton and an optional bottom line, and
 * reports taps on the toggle to one OnSwitchChangedListener. The attribute constructor inflates
 * the layout, reads the D1 styleable for the title and line visibility, and wires the toggle's
 * click listener. setChecked and the title setters change the views from code.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lannorix.tcmmgr.R;

public class SwitchItemView extends LinearLayout {
	private Context context;
	private TextView titleView;
	private ToggleButton toggle;
	private View bottomLine;
	private OnSwitchChangedListener switchListener;
	private boolean enabled	=	true;
	public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
		this.switchListener = listener;
	}

	/**
	 * A click listener reports only user taps, so setChecked from code changes the toggle without
	 * calling the listener. ToggleButton flips its state before click listeners run, so isChecked
	 * gives the new value.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (switchListener==null)
				return;
			switchListener.onSwitchChanged(toggle.isChecked(),
					SwitchItemView.this);
		}
	};

	public boolean getChecked() {
		return toggle.isChecked();
	}

	public SwitchItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.switch_item, this, true);
		toggle = (ToggleButton) findViewById(R.id.switch_item_icon);
		titleView = (TextView) findViewById(R.id.switch_item_title);
		bottomLine = findViewById(R.id.bottom_line);

		toggle.setOnClickListener(clickListener);
		// Index 1 is the title text and index 0 the bottom-line flag, which defaults to shown.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.D1);
		CharSequence textValue = a.getText(1);
		boolean flagOfBottomLine = a.getBoolean(0, true);

		if (textValue != null) {
			titleView.setText(textValue);
		}
		if (flagOfBottomLine) {
			bottomLine.setVisibility(View.VISIBLE);
		} else {
			bottomLine.setVisibility(View.GONE);
		}

		a.recycle();

	}

	/**
	 * Inflates nothing, so toggle and title stay null; the getters and setters depend on the
	 * attribute constructor.
	 */
	public SwitchItemView(Context context) {
		super(context);
		this.context = context;
	}

	public TextView getTitleName() {
		return titleView;
	}

	public void setChecked(boolean check) {
		toggle.setChecked(check);
	}
	/**
	 * 设置文字颜色
	 * @param color
     */
	public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

	/**
	 * 设置标题文字
	 * @param text
	 */
	public void setTitleName(String text) {
		titleView.setText(text);
	}
	/**
	 * 设置标题文字
	 * @param text
     */
	public void setTitleName(int text){
		// Resolves the resource through the stored context, which both constructors set.
		titleView.setText(context.getResources().getString(text));
	}

	/**
	 * 切换监听事件
	 *
	 */
	public interface OnSwitchChangedListener {
		/**
		 * checked is the toggle state after the tap, and sv is the row that raised it.
		 */
		void onSwitchChanged(boolean checked, SwitchItemView sv);
	}
}
