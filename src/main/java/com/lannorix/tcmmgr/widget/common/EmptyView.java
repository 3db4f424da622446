/*
 * A centered vertical placeholder with an image above a line of text, both created in code. The
 * text sits 12dp below the image, and setEmptyTv and setEmptyDrawaleRes fill the two parts
 * independently.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时显示的提示：一张图片加一行文字，居中排列。
 */
public class EmptyView extends LinearLayout {

    private ImageView emptyImage;
    private TextView emptyText;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        // Hidden by default, so a text-only state takes no image space.
        emptyImage.setVisibility(View.GONE);
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(emptyText, textParams);
    }

    public void setEmptyTv(String text) {
        emptyText.setText(text);
    }

    public void setEmptyDrawaleRes(int resId) {
        emptyImage.setImageResource(resId);
        // Only this method changes the image visibility, and only to VISIBLE, so once shown the
        // image stays visible.
        emptyImage.setVisibility(View.VISIBLE);
    }
}
