/*
 * A framed card showing a content image, a label image, a description and a check box, configured
 * from XML attributes when it is built. Checked state lives only in the check box, and the three
 * Checkable methods forward to it. The two shorter constructors chain to the three-argument one,
 * so every construction path reads the styled attributes.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;

public class CarefullyChosenView extends FrameLayout implements Checkable {

    private AppCompatTextView descText;
    private ImageView contentIcon;
    private ImageView labelIcon;
    private AppCompatCheckBox checkBox;

    public CarefullyChosenView(@NonNull Context context) {
        this(context, null);
    }

    public CarefullyChosenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarefullyChosenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The views must be looked up before the attributes are read, because the attribute values are
     * written straight into them.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View parent = LayoutInflater.from(context).inflate(R.layout.sky_carefully_chosen_view, this, true);
        contentIcon = parent.findViewById(R.id.iv_content);
        labelIcon = parent.findViewById(R.id.iv_lable);
        checkBox = parent.findViewById(R.id.check_box);
        descText = parent.findViewById(R.id.tv_desc);
        // Attributes resolve from the XML first, then from the theme style named by defStyleAttr,
        // with no fallback style resource.
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.A, defStyleAttr, 0);
        // These local drawables shadow the fields of the same names, so the fields are reached
        // through this below.
        Drawable labelIcon = attrsArray.getDrawable(1);
        Drawable contentIcon = attrsArray.getDrawable(0);
        String desc = attrsArray.getString(2);
        // Each value is applied only when present, so a missing drawable or an empty description
        // leaves whatever the inflated layout already shows.
        if (labelIcon != null)
            this.labelIcon.setImageDrawable(labelIcon);
        if (contentIcon != null)
            this.contentIcon.setImageDrawable(contentIcon);
        if (!TextUtils.isEmpty(desc))
            descText.setText(desc);
        // Returns the TypedArray to the system for reuse; no attribute may be read from it after
        // this.
        attrsArray.recycle();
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
