/*
 * A checkable row that inflates its own child layout and passes all checked state to the inner
 * check box, so the row's Checkable state always equals the box's state. Each constructor inflates
 * the layout before anything can touch the box.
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

import com.lannorix.tcmmgr.R;

public class CarefullyChooseItem extends LinearLayout implements Checkable {

    private AppCompatCheckBox cbItemBox;
    private LinearLayout llItem;


    public CarefullyChooseItem(Context context) {
        super(context);
        initView(context);
    }

    public CarefullyChooseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @TargetApi(11)
    public CarefullyChooseItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this row and
        // returns this row, so the lookups below search only this item's own tree.
        View parent = LayoutInflater.from(context).inflate(R.layout.carefully_check_item, this, true);
        cbItemBox = parent.findViewById(R.id.cb_item);
        llItem = parent.findViewById(R.id.ll_item);
    }

    /**
     * Exposes the inner box so callers can attach listeners or style it directly; any change made
     * through it is what isChecked reports.
     */
    public AppCompatCheckBox getCbItem() {
        return cbItemBox;
    }

    @Override
    public boolean isChecked() {
        return cbItemBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        cbItemBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        cbItemBox.toggle();
    }
}
