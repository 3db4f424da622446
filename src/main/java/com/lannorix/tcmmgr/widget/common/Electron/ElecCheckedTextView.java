/*
 * A text view that keeps its own checked flag and restyles itself to match: unchecked uses the
 * button background with accent-colored text, checked uses the green circle with white text.
 * Changing the state also notifies one optional listener.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lannorix.tcmmgr.R;

public class ElecCheckedTextView extends AppCompatTextView implements Checkable {

    private boolean checked = false;

    private CheckedListener checkedListener;

    public ElecCheckedTextView(Context context) {
        super(context);
        initView();
    }

    public ElecCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ElecCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Applies the unchecked look, matching the false starting flag, so an untouched view looks
     * consistent with isChecked.
     */
    private void initView() {
        setBackgroundResource(R.drawable.diff_price_button_bg);
        setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The listener fires on every call, even when the value does not change, and before the
        // new look is applied; calling setChecked(true) twice notifies it twice.
        this.checked = checked;
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(checked);
        }
        if (this.checked) {
            setBackgroundResource(R.drawable.bg_green_circle);
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            setBackgroundResource(R.drawable.diff_price_button_bg);
            setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    @Override
    public void toggle() {

    }

    /**
     * Only one listener is kept: a new one replaces the previous one, and passing null stops
     * notifications.
     */
    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface CheckedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
