/*
 * Edit field that inserts an emoji as drawable-backed span text at the caret and deletes text by
 * feeding itself a delete-key press. insertEmoji and deleteLastChar work independently on the same
 * editable content.
 */
package com.lannorix.tcmmgr.widget.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lannorix.tcmmgr.util.SpanStyler;
import com.lannorix.tcmmgr.util.StringUtils;

/**
 * 显示表情的EditText
 *
 */
public class EmojiEditText extends AppCompatEditText {
    /**
     * 构造
     *
     * @param context context
     */
    public EmojiEditText(Context context) {
        super(context);
    }

    /**
     * 构造
     *
     * @param context context
     * @param attrs   attrs
     */
    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 插入表情到EditText
     *
     * @param text   text
     * @param imgRes imgRes
     */
    public void insertEmoji(String text, int imgRes) {
        // An empty key text or a non-positive resource id is ignored, so nothing is inserted.
        if (StringUtils.isEmpty(text) || imgRes <= 0) {
            return;
        }

        Drawable drawable = getContext().getResources().getDrawable(imgRes);
        // The whole key text is covered, e.g. a 4-character key gives the range 0..4, and is
        // handed to SpanStyler with the drawable and this view.
        SpannableString spannableString = SpanStyler.drawableSized(text, 0, text.length(),
                drawable, this);

        int index = getSelectionStart();
        Editable editable = getEditableText();

        // A caret before the start (-1 when there is no selection) or at the end appends;
        // otherwise the span text goes in at the caret and later text shifts right.
        if (index < 0 || index >= editable.length()) {
            editable.append(spannableString);
        } else {
            editable.insert(index, spannableString);
        }

    }

    /**
     * 模拟进行删除数据
     */
    public void deleteLastChar() {
        // A down/up pair routed through this view's own key handlers makes the deletion follow the
        // normal delete-key behavior at the caret.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);

        onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
    }
}
