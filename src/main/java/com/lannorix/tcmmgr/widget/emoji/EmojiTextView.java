package com.lannorix.tcmmgr.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示表情的TextView
 *
 */
public class EmojiTextView extends AppCompatTextView {

    /**
     * 构造
     *
     * @param context context
     */
    public EmojiTextView(Context context) {
        super(context);
    }

    /**
     * 构造
     *
     * @param context context
     * @param attrs   attrs
     */
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置内容
     *
     * @param text text
     */
    public void setEmojiText(String text) {
        // Passes the text straight through, so emoji placeholder text is shown as typed.
        setText(text);
    }
}
