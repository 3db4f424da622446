package com.lannorix.tcmmgr.widget.me;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * “我的”页面的一行：图标、标题、副标题、红点和右箭头。布局里可用 android:text 给标题，
 * android:src 给图标。
 */
public class MeItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subTitleView;
    private final View redRoundView;

    public MeItemView(Context context) {
        this(context, null);
    }

    public MeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);

        iconView = new ImageView(context);
        int iconSize = (int) (22 * density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = padding * 2 / 3;
        addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(15);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        subTitleView = new TextView(context);
        subTitleView.setTextColor(Color.parseColor("#999999"));
        subTitleView.setTextSize(13);
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        redRoundView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redRoundView.setBackground(dot);
        int dotSize = (int) (8 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.leftMargin = dotSize / 2;
        addView(redRoundView, dotParams);
        redRoundView.setVisibility(View.GONE);

        TextView arrowView = new TextView(context);
        arrowView.setText("›");
        arrowView.setTextSize(18);
        arrowView.setTextColor(Color.parseColor("#CCCCCC"));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dotSize;
        addView(arrowView, arrowParams);

        setClickable(true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence title = a.getText(1);
            if (title != null) {
                titleView.setText(title);
            }
            int iconRes = a.getResourceId(0, 0);
            if (iconRes != 0) {
                iconView.setImageResource(iconRes);
            } else {
                iconView.setVisibility(View.GONE);
            }
            a.recycle();
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setTitleName(String title) {
        titleView.setText(title);
    }

    public void setSubTitleName(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setRedRoundVisible(int visibility) {
        redRoundView.setVisibility(visibility);
    }
}
