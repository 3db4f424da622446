/*
 * A checkable row for a replacement medicine, with an icon, a name, a description and an effect
 * line. Checked state is held by the inner check box. The setters return the row itself so callers
 * can chain them, for example item.setName(n).setDesc(d).setEffect(e). Each constructor inflates
 * the layout first, so the setters may be called right after construction.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;

public class MedicineReplaceItem extends LinearLayout implements Checkable {

    private AppCompatCheckBox checkBox;
    private AppCompatImageView iconImage;
    private AppCompatTextView nameText;
    private AppCompatTextView descText;
    private AppCompatTextView effectText;

    public MedicineReplaceItem(Context context) {
        super(context);
        initView(context);
    }

    public MedicineReplaceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(11)
    public MedicineReplaceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this row makes the inflated views its children, and the lookups then search
        // only this item's tree.
        View parent = LayoutInflater.from(context).inflate(R.layout.medicine_replace_item, this, true);
        checkBox = parent.findViewById(R.id.cb_item);
        iconImage = parent.findViewById(R.id.iv_carefully_chosen_icon);
        nameText = parent.findViewById(R.id.tv_drug_name);
        descText = parent.findViewById(R.id.tv_drug_desc);
        effectText = parent.findViewById(R.id.tv_effect);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; GONE also frees the
     * icon's space in the layout.
     */
    public MedicineReplaceItem setIconVisibility(int visibility) {
        iconImage.setVisibility(visibility);
        return this;
    }

    public MedicineReplaceItem setDesc(String desc) {
        descText.setText(desc);
        return this;
    }

    public MedicineReplaceItem setEffect(String effect) {
        effectText.setText(effect);
        return this;
    }

    public MedicineReplaceItem setName(String name) {
        nameText.setText(name);
        return this;
    }

    /**
     * Reads the inner box, so a tap handled by the box and a call to setChecked give the same
     * answer here.
     */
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
