/*
 * A vertical column of index labels built from a list of strings, with one TextView per entry
 * sharing the height equally. reset paints them all in the default color.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * IphoneTreeView 旁边的索引条：竖直列出各分组的索引字母。
 */
public class IndexIndicatorView extends LinearLayout {

    public IndexIndicatorView(Context context) {
        this(context, null);
    }

    public IndexIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setAdapter(List<String> indexTitles) {
        // Old labels are removed first, so a null list leaves the column empty.
        removeAllViews();
        if (indexTitles == null) {
            return;
        }
        for (String title : indexTitles) {
            TextView textView = new TextView(getContext());
            textView.setText(title);
            // The plain setTextSize takes scaled pixels, so this is 11sp.
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            // Zero height with weight 1 gives each label an equal slice of the column height; for
            // example, 26 labels in 520 px get 20 px each.
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
        reset();
    }

    /**
     * 手指离开后恢复所有索引的默认颜色。
     */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(Color.parseColor("#666666"));
        }
    }
}
