/*
 * A centred, padded text button in the menu's blue; callers attach its click handling through
 * setAddSubListenr.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 一级菜单下的“添加子菜单”按钮。
 */
public class PublicAddSubView extends TextView {

    public PublicAddSubView(Context context) {
        super(context);
        // 12dp converted to pixels on every side, e.g. 24 px at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("+ 添加子菜单");
        setTextColor(Color.parseColor("#037BFF"));
    }

    public void setAddSubListenr(OnClickListener listener) {
        // The listener goes on this whole view, so the entire padded area is clickable.
        setOnClickListener(listener);
    }
}
