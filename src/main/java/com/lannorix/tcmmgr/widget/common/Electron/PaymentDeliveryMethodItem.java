/*
 * A payment or delivery option row with a text label and a check icon. It stores no checked flag:
 * setChecked only swaps the icon image, and the canClick flag decides whether that swap happens.
 * The label text and a left-side compound drawable come from styled XML attributes read in the
 * three-argument constructor, which every other constructor chains to.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.StringUtils;

public class PaymentDeliveryMethodItem extends LinearLayout {

    private AppCompatTextView payText;

    private AppCompatImageView checkIcon;

    /**
     * Starts true so that a new item responds to setChecked.
     */
    private boolean canClick = true;


    public PaymentDeliveryMethodItem(Context context) {
        this(context, null);
    }

    public PaymentDeliveryMethodItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The defStyleRes argument is dropped, and construction goes through the three-argument path.
     */
    @TargetApi(21)
    public PaymentDeliveryMethodItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    @TargetApi(11)
    public PaymentDeliveryMethodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.H0, defStyleAttr, 0);
        Drawable rightDrawable = attrsArray.getDrawable(1);
        String text = attrsArray.getString(0);

        if (rightDrawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are first
            // set to its minimum size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            // The drawable goes in the first slot, which places it at the left of the text.
            payText.setCompoundDrawables(rightDrawable, null, null, null);
        }

        if (!StringUtils.isEmpty(text)) {
            payText.setText(text);
        }
    }

    private void initView(Context context) {
        View parent = View.inflate(context, R.layout.item_payment_delivery, this);
        payText = parent.findViewById(R.id.tv_pay_method);
        checkIcon = parent.findViewById(R.id.iv_check);
    }

    public boolean getCanClick() {
        return canClick;
    }

    /**
     * Disabling shows the disabled icon and stops later setChecked calls from changing it.
     */
    public void setCanClick(boolean canClicked) {
        if (!canClicked) {
            checkIcon.setImageResource(R.drawable.icon_selected_disable);
        }
        canClick = canClicked;
    }

    /**
     * While clicks are disabled this does nothing, so the disabled icon stays until canClick is
     * set true again and setChecked is called.
     */
    public void setChecked(boolean checked) {
        if (canClick) {
            if (checked) {
                checkIcon.setImageResource(R.drawable.icon_delivery_check);
            } else {
                checkIcon.setImageResource(R.drawable.icon_delivery_uncheck);
            }
        }
    }

    /**
     * The null check guards against payText not having been assigned.
     */
    public void setText(String text) {
        if (payText != null) {
            payText.setText(text);
        }
    }
}
