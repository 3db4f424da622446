/*
 * Watches an EditText and keeps its length within a maximum. When over the limit it shows a toast
 * and trims the text; otherwise it writes a current/max count into an optional counter view. It
 * keeps the CharSequence passed to beforeTextChanged and checks that sequence's length in
 * afterTextChanged.
 */
package com.lannorix.tcmmgr.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class EditTextLimitWatcher implements TextWatcher {
    private CharSequence previousText;

    private EditText editText;
    private int selectionStart;
    private int selectionEnd;

    private int maxLength;
    /**
     * Null when built with the two-argument constructor; then no count is shown.
     */
    private TextView counterView;

    public EditTextLimitWatcher(@Nullable EditText edt, @Nullable int maxLength) {
        this.editText = edt;
        this.maxLength = maxLength;
    }

    public EditTextLimitWatcher(@Nullable EditText edt, @Nullable int maxLength, @Nullable TextView counterView) {
        this.editText = edt;
        this.maxLength = maxLength;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the reference is stored; its length is read later in afterTextChanged.
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The selection is read after the edit, so these positions index the new text.
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();

        if (previousText.length() > maxLength) {
            ToastUtil.showShortToast("你输入的字数已经超过了限制！");
            // With a cursor past the start, the character before the cursor through the selection
            // end is removed. For example, with max 10 and the cursor at 11, range 10 to 11 is
            // deleted. Otherwise everything after maxLength is cut off.
            if (selectionStart > 0) {
                s.delete(selectionStart - 1, selectionEnd);    // 删除多余输入的字（不会显示出来）
            } else {
                s.delete(maxLength, s.length());
            }
        } else {
            // Non-empty text shows its length, as in 5/100. Empty text shows selectionEnd, which
            // is 0 for an empty field with a cursor, as in 0/100.
            if (counterView != null) {
                String tmpStr = editText.getText().toString();
                if (!TextUtils.isEmpty(tmpStr)) {
                    int length = tmpStr.length();
                    counterView.setText(length + "/" + maxLength);
                } else {
                    counterView.setText(selectionEnd + "/" + maxLength);
                }
            }
        }
    }
}
