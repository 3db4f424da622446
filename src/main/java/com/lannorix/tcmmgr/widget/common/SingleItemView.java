/*
 * Builds a list row from single_item_view with an optional icon fixed at 18 dp, a title, subtitle,
 * new badge, number label, arrow, and top and bottom divider lines. The attribute constructor
 * inflates the layout, reads the a1 styleable by index to set the texts, icon and visibilities,
 * and keeps the child views that the setters change later. The text setters ignore empty input, so
 * they can show a view but never clear or hide it.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

/**
 * 公共SingleItemView布局
 */
public class SingleItemView extends RelativeLayout {
	private Context context;
	private TextView titleView;
	private TextView subTitleView;
	private ImageView newView;
	private TextView numView;

	public SingleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.single_item_view, this, true);
		View topLine = findViewById(R.id.tiv_top_line);
		View bottomLine = findViewById(R.id.tiv_bottom_line);
		ImageView iconImageView = (ImageView) findViewById(R.id.tiv_icon);
		this.setImageLayoutParams(iconImageView);
		ImageView arrowImageView = (ImageView) findViewById(R.id.tiv_arrow);
		titleView = (TextView) findViewById(R.id.tiv_title);
		newView = (ImageView) findViewById(R.id.tiv_new);
		numView = (TextView) findViewById(R.id.tiv_num);
		subTitleView = (TextView) findViewById(R.id.tiv_subtitle);
		// Values are read by index. Booleans 5, 1 and 0 control the top line (default hidden), the
		// bottom line (default shown) and the arrow (default shown). Resource 2 is the icon, and
		// strings 4 and 3 are the title and subtitle.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.a1);
		boolean flagOfTopLine = a.getBoolean(5, false);
		boolean flagOfBottomLine = a.getBoolean(1, true);
		boolean flagOfArrow = a.getBoolean(0, true);
		int id = a.getResourceId(2, -1);
		String title = a.getString(4);
		String subtitle = a.getString(3);
		this.setTivTitle(title);
		this.setTivSubTitle(subtitle);
		// With no icon resource (default -1) the icon is made GONE rather than left blank.
		if (id != -1) {
			iconImageView.setImageResource(id);
		} else {
			iconImageView.setVisibility(View.GONE);
		}
		// A false top-line flag leaves the layout's own visibility untouched, whereas the bottom
		// line is set either way.
		if (flagOfTopLine) {
			topLine.setVisibility(View.VISIBLE);
		}
		if (flagOfBottomLine) {
			bottomLine.setVisibility(View.VISIBLE);
		} else {
			bottomLine.setVisibility(View.GONE);
		}
		if (!flagOfArrow) {
			arrowImageView.setVisibility(View.GONE);
		}

		// The TypedArray must be recycled after the last read.
		a.recycle();
	}

	/**
	 * Inflates nothing and stores no context, so every setter below depends on the attribute
	 * constructor.
	 */
	public SingleItemView(Context context) {
		super(context);
	}
	
	/**
	 *  将图标的宽高固定为18dp
	 * @param iconImage
     */
	private void setImageLayoutParams(ImageView iconImage){
		// Expects the inflated icon to carry RelativeLayout params; both sides become 18 dp,
		// converted to pixels by CommonUtils.dpToPx.
		RelativeLayout.LayoutParams params	=	(RelativeLayout.LayoutParams) iconImage.getLayoutParams();
		float dpHeight = 18.0F;
		params.width = CommonUtils.dpToPx(iconImage.getContext(),dpHeight);
		params.height = CommonUtils.dpToPx(iconImage.getContext(),dpHeight);
		iconImage.setLayoutParams(params);
	}
	/**
	 * 获取New的可视化
	 * 
	 * @return
	 */
	public int getTivVisiable() {
		// Returns a View visibility constant, VISIBLE or GONE once setTivNew has run.
		return this.newView.getVisibility();
	}

	/**
	 * 设置是否显示New
	 * 
	 * @param isvisiable
	 */
	public void setTivNew(boolean isvisiable) {
		if (isvisiable) {
			this.newView.setVisibility(View.VISIBLE);
		} else {
			this.newView.setVisibility(View.GONE);
		}
	}

	public void setTivNum(String value) {
		// Empty input leaves the number label as it was; this method never hides it again.
		if (!StringUtils.isEmpty(value)) {
			numView.setVisibility(View.VISIBLE);
			numView.setText(value);
		}
	}

	/**
	 * 设置副标题
	 * 
	 * @param subTitle
	 */
	public void setTivSubTitle(String subTitle) {
		if (!StringUtils.isEmpty(subTitle)) {
			subTitleView.setVisibility(View.VISIBLE);
			this.subTitleView.setText(subTitle);
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTivTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			this.titleView.setText(title);
		}
	}

	/**
	 * 副标题
	 * @param subTitle
     */
	public void setTivSubTitle(int subTitle) {
		// Resolves the string resource through the stored context, then follows the empty-text
		// rule of the String overload.
		this.setTivSubTitle(context.getString(subTitle));
	}
	public void setTivTitle(int title) {
		this.setTivTitle(context.getString(title));
	}
}
