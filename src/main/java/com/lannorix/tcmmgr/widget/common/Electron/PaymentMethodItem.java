/*
 * A payment option row with a label and a check box whose state is the row's checked state; it
 * offers isChecked and setChecked without implementing Checkable. The label text and a left
 * compound drawable come from styled attributes read in the three-argument constructor, which
 * every other constructor chains to.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.StringUtils;

public class PaymentMethodItem extends LinearLayout {

    private AppCompatTextView payText;
    private AppCompatCheckBox checkBox;


    public PaymentMethodItem(Context context) {
        this(context, null);
    }

    public PaymentMethodItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @TargetApi(21)
    public PaymentMethodItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is ignored, and the item is built through the three-argument path.
        this(context, attrs, defStyleAttr);
    }

    @TargetApi(11)
    public PaymentMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // Reads the same styleable as the delivery item: index 1 as a drawable and index 0 as
        // text.
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.H0, defStyleAttr, 0);
        Drawable rightDrawable = attrsArray.getDrawable(1);
        String text = attrsArray.getString(0);

        if (rightDrawable != null) {
            // Bounds must be set before setCompoundDrawables, which uses the drawable's existing
            // bounds, so they are sized to its minimum dimensions.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            payText.setCompoundDrawables(rightDrawable, null, null, null);
        }

        // An empty or absent text attribute leaves the label from the inflated layout.
        if (!StringUtils.isEmpty(text)) {
            payText.setText(text);
        }
    }

    private void initView(Context context) {
        View parent = View.inflate(context, R.layout.payment_method_item, this);
        payText = parent.findViewById(R.id.tv_pay_method);
        checkBox = parent.findViewById(R.id.checkbox);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setText(String text) {
        if (payText != null) {
            payText.setText(text);
        }
    }
}
