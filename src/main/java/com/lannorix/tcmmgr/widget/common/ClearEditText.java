/*
 * A search input that shows a clear icon as its right compound drawable only while it holds text.
 * A text watcher keeps the icon in step with the content and reports every edit as a non-search
 * event. The editor action listener reports the IME search key as a search event, and onTouchEvent
 * treats a finger lifted over the icon as a clear. Clearing goes through setText, so it also fires
 * the watcher, which hides the icon and reports an empty keyword.
 */
package com.lannorix.tcmmgr.widget.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：有内容时右侧显示清除图标，点击清空。输入变化时回调 onSearch(false, 内容)，
 * 按下软键盘的搜索键时回调 onSearch(true, 内容)。
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnSearchListener listener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. One set in XML is reused; otherwise a system clear icon
        // is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        int size = (int) getTextSize();
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set once
        // here to a square the size of the text; for example, 42 px text gives 42 x 42.
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the raw length, so text made only of spaces still shows the
                // icon, while the keyword passed on is trimmed to empty.
                setClearIconVisible(s.length() > 0);
                if (listener != null) {
                    listener.onSearch(false, s.toString().trim());
                }
            }
        });
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Without a listener the action is not consumed, which leaves the default IME
                // behavior in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                    listener.onSearch(true, getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(OnSearchListener listener) {
        this.listener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null right drawable means the icon is hidden, so taps there fall through to normal
        // editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit area runs from the start of the drawable plus its drawable padding to the
            // inner edge of the plain right padding, which covers the icon and the gap beside it.
            boolean touchedClear = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (touchedClear) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnSearchListener {
        /**
         * @param isSearchAction 按下搜索键时为 true，输入变化时为 false
         */
        void onSearch(boolean isSearchAction, String keyword);
    }
}
