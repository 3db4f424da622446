/*
 * One horizontal row for a second-level menu: a weighted column with the name above a single-line
 * grey link, and an "edit" link on the right. setName and setLink return this so they can be
 * chained, as the constructor does.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 公众号二级菜单的一行：名称、链接和“编辑”。
 */
public class PublicSubMenuView extends LinearLayout {

    private final TextView nameView;
    private final TextView linkView;
    private final TextView editView;

    public PublicSubMenuView(Context context, String name, String link) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        // The left padding is twice the base, which indents the row under its first-level menu,
        // e.g. 60 px left and 15 px top and bottom at density 2.0.
        setPadding(padding * 2, padding / 2, padding, padding / 2);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#333333"));
        nameView.setTextSize(15);
        texts.addView(nameView);
        linkView = new TextView(context);
        linkView.setTextColor(Color.parseColor("#999999"));
        linkView.setTextSize(12);
        // Keeps long links on one line so every row stays the same height.
        linkView.setSingleLine(true);
        texts.addView(linkView);
        // Width 0 with weight 1 gives the text column all the width not used by "edit".
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        editView = new TextView(context);
        editView.setText("编辑");
        editView.setTextColor(Color.parseColor("#037BFF"));
        addView(editView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Chained call that fills both fields through the public setters.
        setName(name).setLink(link);
    }

    public PublicSubMenuView setName(String name) {
        nameView.setText(name);
        return this;
    }

    public PublicSubMenuView setLink(String link) {
        linkView.setText(link);
        return this;
    }

    public void setEditSubListenr(OnClickListener listener) {
        // The listener goes only on the "edit" text, not the whole row.
        editView.setOnClickListener(listener);
    }
}
