/*
 * A vertical white block whose first child is a title row holding the menu name and an "edit"
 * link; anything the caller adds later with addView stacks below that row. The view sets its own
 * layout params, so a parent that adds it without params keeps its full width and top gap.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 公众号一级菜单：第一行是菜单名和“编辑”，下面依次放二级菜单和添加按钮。
 */
public class PublicMainMenuView extends LinearLayout {

    private final TextView nameView;
    private final TextView editView;

    public PublicMainMenuView(Context context, String name) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 15dp in pixels, the base unit for the row padding and the block's top margin.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Two thirds of the padding, e.g. 30 px padding gives a 20 px gap above each block;
        // integer division truncates.
        params.topMargin = padding * 2 / 3;
        // Set on the view itself so a plain addView by the parent picks up these params.
        setLayoutParams(params);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(16);
        // Width 0 with weight 1 lets the name take all the space left over, pushing "edit" to the
        // right edge.
        titleRow.addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        editView = new TextView(context);
        editView.setText("编辑");
        editView.setTextColor(Color.parseColor("#037BFF"));
        titleRow.addView(editView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Goes through setName so the constructor and later renames share one path.
        setName(name);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setEditClickListener(OnClickListener listener) {
        editView.setOnClickListener(listener);
    }
}
