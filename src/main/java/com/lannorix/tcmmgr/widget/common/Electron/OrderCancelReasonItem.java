/*
 * A checkable row that pairs a cancellation reason text with a check box. Checked state lives only
 * in the box, and callers set the reason text through the exposed text view. Each constructor
 * inflates the layout before any getter can be used.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;

public class OrderCancelReasonItem extends LinearLayout implements Checkable {

    private AppCompatTextView reasonText;
    private AppCompatCheckBox checkBox;
    private RelativeLayout rlItem;

    public OrderCancelReasonItem(Context context) {
        super(context);
        initView(context);
    }

    public OrderCancelReasonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @TargetApi(11)
    public OrderCancelReasonItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated tree becomes this row's children, so the lookups find this item's own
        // views.
        View parent = LayoutInflater.from(context).inflate(R.layout.order_cancel_reason_item, this, true);
        reasonText = parent.findViewById(R.id.tv_item_reason);
        checkBox = parent.findViewById(R.id.cb_item_check_box);
        rlItem = parent.findViewById(R.id.rl_item);
    }

    /**
     * Exposes the inner box for listeners; its state is what isChecked, setChecked and toggle read
     * and write.
     */
    public AppCompatCheckBox getCbCheckbox() {
        return checkBox;
    }

    public AppCompatTextView getTvItemReason() {
        return reasonText;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
}
