/*
 * Bottom bar with four slots inflated from a layout: slots one and two are LinearLayout
 * containers, three and four are text views. The three-argument constructor inflates and binds the
 * fields through ButterKnife, then reads styled attributes for slot one's icon and text, text for
 * slots three and four, and a show flag for each slot. Chainable setters later change visibility,
 * text, icon and click listeners per slot; the text setters ignore empty strings, so they never
 * clear a label.
 */
package com.lannorix.tcmmgr.widget.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;

/**
 * @description: 处方单 底部按钮
 */

public class PrescriptionBottomButton extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView; null until then.
     */
    @BindView(R.id.tv_bottom_one)
    AppCompatTextView tvBottomOne;

    @BindView(R.id.ll_bottom_one)
    LinearLayout llBottomOne;

    @BindView(R.id.tv_bottom_two)
    AppCompatTextView tvBottomTwo;

    @BindView(R.id.ll_bottom_two)
    LinearLayout llBottomTwo;

    @BindView(R.id.tv_bottom_three)
    AppCompatTextView tvBottomThree;

    @BindView(R.id.tv_bottom_four)
    AppCompatTextView tvBottomFour;

    public PrescriptionBottomButton(Context context) {
        // Both shorter constructors lead to the three-argument one, which does the inflating and
        // binding.
        this(context, null);
    }

    public PrescriptionBottomButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PrescriptionBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before the attributes are applied, since everything below uses the bound views.
        initView(context);

        // The indices below are positions in R.styleable.PrescriptionBottomButton and must match
        // its attribute order.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PrescriptionBottomButton, defStyleAttr, 0
        );
        Drawable oneIcon = typedArray.getDrawable(2);
        String oneText = typedArray.getString(4);
        // Each show flag defaults to true when the attribute is absent.
        boolean showOne = typedArray.getBoolean(3, true);
        boolean showTwo = typedArray.getBoolean(7, true);
        String threeText = typedArray.getString(6);
        boolean showThree = typedArray.getBoolean(5, true);
        String fourText = typedArray.getString(1);
        boolean showFour = typedArray.getBoolean(0, true);
        if (showOne) {
            llBottomOne.setVisibility(VISIBLE);
            if (oneIcon != null) {
                // setCompoundDrawables needs bounds set, so the icon's minimum size is used; it is
                // placed above the text.
                oneIcon.setBounds(0, 0, oneIcon.getMinimumWidth(), oneIcon.getMinimumHeight());
                tvBottomOne.setCompoundDrawables(null, oneIcon, null, null);
            }
            // Missing or empty text leaves whatever the inflated layout shows.
            if (!TextUtils.isEmpty(oneText)) {
                tvBottomOne.setText(oneText);
            }
        } else {
            llBottomOne.setVisibility(GONE);
        }
        // Slot two has only a visibility attribute, no text or icon.
        if (showTwo) {
            llBottomTwo.setVisibility(VISIBLE);
        } else {
            llBottomTwo.setVisibility(GONE);
        }
        if (showThree) {
            tvBottomThree.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(threeText)) {
                tvBottomThree.setText(threeText);
            }
        } else {
            tvBottomThree.setVisibility(GONE);
        }
        if (showFour) {
            tvBottomFour.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(fourText)) {
                tvBottomFour.setText(fourText);
            }
        } else {
            tvBottomFour.setVisibility(GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PrescriptionBottomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates nothing and binds no views, so the slot fields stay null for instances built
        // this way.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        // Inflates with this view as parent, so the slot views become its children and can be
        // bound.
        View.inflate(context, R.layout.prescription_bottom_button, this);
        ButterKnife.bind(this);
    }

    public PrescriptionBottomButton setFourOnClickListener(OnClickListener onClickListener) {
        tvBottomFour.setOnClickListener(onClickListener);
        return this;
    }

    public PrescriptionBottomButton setFourVisible(boolean isVisible) {
        if (isVisible) {
            tvBottomFour.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden slot takes no room in the layout.
            tvBottomFour.setVisibility(GONE);
        }
        return this;
    }

    public PrescriptionBottomButton setFourText(String fourText) {
        // Null or empty text is ignored, keeping the current label.
        if (!TextUtils.isEmpty(fourText)) {
            tvBottomFour.setText(fourText);
        }
        return this;
    }

    public PrescriptionBottomButton setOneOnClickListener(OnClickListener onClickListener) {
        // Slots one and two take their listener on the container; slots three and four on the text
        // view itself.
        llBottomOne.setOnClickListener(onClickListener);
        return this;
    }

    public PrescriptionBottomButton setOneIcon(Drawable oneIcon) {
        // A null icon leaves the current one in place.
        if (oneIcon != null) {
            oneIcon.setBounds(0, 0, oneIcon.getMinimumWidth(), oneIcon.getMinimumHeight());
            tvBottomOne.setCompoundDrawables(null, oneIcon, null, null);
        }
        return this;
    }

    public PrescriptionBottomButton setOneVisible(boolean isVisible) {
        if (isVisible) {
            llBottomOne.setVisibility(VISIBLE);
        } else {
            llBottomOne.setVisibility(GONE);
        }
        return this;
    }

    public View getFourButton() {
        return tvBottomFour;
    }

    public View getThreeButton() {
        return tvBottomThree;
    }

    /**
     * Slot two returns its container, not its text view.
     */
    public View getTwoButton() {
        return llBottomTwo;
    }

    public PrescriptionBottomButton setOneText(String oneText) {
        if (!TextUtils.isEmpty(oneText)) {
            tvBottomOne.setText(oneText);
        }
        return this;
    }

    public PrescriptionBottomButton setThreeOnClickListener(OnClickListener onClickListener) {
        tvBottomThree.setOnClickListener(onClickListener);
        return this;
    }

    public PrescriptionBottomButton setThreeVisible(boolean isVisible) {
        if (isVisible) {
            tvBottomThree.setVisibility(VISIBLE);
        } else {
            tvBottomThree.setVisibility(GONE);
        }
        return this;
    }

    public PrescriptionBottomButton setThreeText(String threeText) {
        if (!TextUtils.isEmpty(threeText)) {
            tvBottomThree.setText(threeText);
        }
        return this;
    }

    public PrescriptionBottomButton setTwoOnClickListener(OnClickListener onClickListener) {
        llBottomTwo.setOnClickListener(onClickListener);
        return this;
    }

    public PrescriptionBottomButton setTwoVisible(boolean isVisible) {
        if (isVisible) {
            llBottomTwo.setVisibility(VISIBLE);
        } else {
            llBottomTwo.setVisibility(GONE);
        }
        return this;
    }
}
