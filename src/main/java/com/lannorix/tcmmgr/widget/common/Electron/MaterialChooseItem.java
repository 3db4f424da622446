/*
 * A checkable material row with a name check box, a dose-weight field, a unit label and a price
 * label. Checked state belongs to the check box. setData fills the name, unit and price from a
 * SelfOwnedMedicineMaterialVO, passing the total price through SelfOwnedMedicineLoader before
 * formatting it.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import greendao.SelfOwnedMedicineMaterialVO;

import java.math.BigDecimal;

public class MaterialChooseItem extends LinearLayout implements Checkable {

    private AppCompatCheckBox checkBox;
    private LinearLayout llItem;
    private AppCompatTextView moneyText;// 价格
    private AppCompatEditText weightEdit;// 剂重
    private AppCompatTextView unitText;// 单位

    public MaterialChooseItem(Context context) {
        super(context);
        initView(context);
    }

    public MaterialChooseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialChooseItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View parent = LayoutInflater.from(context).inflate(R.layout.material_choose_item, this, true);
        checkBox = parent.findViewById(R.id.cb_material_name);
        llItem = parent.findViewById(R.id.ll_item);
        moneyText = parent.findViewById(R.id.tv_material_money);
        weightEdit = parent.findViewById(R.id.et_material_weight);
        unitText = parent.findViewById(R.id.tv_material_unit);
    }

    /**
     * Formats a price to two decimal places behind a yuan sign.
     */
    protected String formatPrice(double price) {
        // Building from Double.toString keeps the short decimal text, so 0.1 becomes exactly 0.1
        // rather than its long binary expansion.
        BigDecimal bd = new BigDecimal(Double.toString(price));
        // Mode 3 is BigDecimal's floor rounding, so extra digits round toward negative infinity:
        // 12.349 gives ￥12.34 and -1.005 gives ￥-1.01.
        bd = bd.setScale(2, 3);
        return "￥" + bd;
    }

    public AppCompatCheckBox getCbItem() {
        return checkBox;
    }

    /**
     * Hands out the weight field so callers can read or watch the entered dose.
     */
    public AppCompatEditText getMaterWeightEdit() {
        return weightEdit;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setData(SelfOwnedMedicineMaterialVO data) {
        checkBox.setText(data.getMedicineName());
        unitText.setText(data.getMedicineUnit());
        // A null total clears the price text rather than keeping whatever text the label held
        // before.
        if (data.getMedicineTotalPrice() != null) {
            // The total is turned into text and parsed back as a double, which throws
            // NumberFormatException if that text is not numeric; the converted result then goes to
            // formatPrice.
            moneyText.setText(formatPrice(SelfOwnedMedicineLoader.percentToDecimal(Double.parseDouble(String.valueOf(data.getMedicineTotalPrice()))).doubleValue()));
        } else {
            moneyText.setText("");
        }

    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
}
