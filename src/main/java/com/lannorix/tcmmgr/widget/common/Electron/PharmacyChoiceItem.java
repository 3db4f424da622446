/*
 * A checkable pharmacy row showing a name, a description, a hint and a check box, with its checked
 * state held in the box. Most setters return the row itself so a caller can configure it in one
 * chain, for example setName(n).setDesc(d).hideHint(). Visibility and alpha changes act on single
 * child views, not on the row as a whole.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lannorix.tcmmgr.R;

public class PharmacyChoiceItem extends LinearLayout implements Checkable {

    private TextView nameText;
    private TextView descText;
    private AppCompatCheckBox checkBox;
    private TextView hintText;
    private LinearLayout infoLayout;
    private boolean enabled = true;

    public PharmacyChoiceItem(Context context) {
        super(context);
        initView(context);
    }

    public PharmacyChoiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(11)
    public PharmacyChoiceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this row makes the inflated views its children, so the lookups search only
        // this item's own tree.
        View parent = LayoutInflater.from(context).inflate(R.layout.pharmacy_choice_item, this, true);
        infoLayout = parent.findViewById(R.id.ll_pharmacy_info);
        hintText = parent.findViewById(R.id.tv_pharmacy_hint);
        nameText = parent.findViewById(R.id.tv_pharmacy_name);
        descText = parent.findViewById(R.id.tv_pharmacy_desc);
        checkBox = parent.findViewById(R.id.cb_pharmacy_check);
    }

    /**
     * Only records the flag; it changes no view and no checked behaviour.
     */
    public PharmacyChoiceItem setActive(boolean active) {
        enabled = active;
        return this;
    }

    /**
     * Takes a drawable resource id that replaces the check box's button image.
     */
    public PharmacyChoiceItem setCheckButtonDrawable(int buttonDrawable) {
        checkBox.setButtonDrawable(buttonDrawable);
        return this;
    }

    public PharmacyChoiceItem hideDesc() {
        descText.setVisibility(GONE);
        return this;
    }

    public PharmacyChoiceItem showDesc() {
        descText.setVisibility(VISIBLE);
        return this;
    }

    public PharmacyChoiceItem hideHint() {
        hintText.setVisibility(GONE);
        return this;
    }

    /**
     * Setting the hint text does not make it visible; call showHint too if the hint was hidden.
     */
    public PharmacyChoiceItem setHint(String hint) {
        hintText.setText(hint);
        return this;
    }

    public PharmacyChoiceItem showHint() {
        hintText.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Changes the opacity of only the info layout and its children, from 0 for transparent to 1
     * for opaque; the check box keeps its own opacity.
     */
    public PharmacyChoiceItem setInfoAlpha(float alpha) {
        infoLayout.setAlpha(alpha);
        return this;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public PharmacyChoiceItem setDesc(String desc) {
        descText.setText(desc);
        return this;
    }

    public PharmacyChoiceItem setName(String name) {
        nameText.setText(name);
        return this;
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
