/*
 * A list row that inflates a checkbox-and-name layout into itself and passes the Checkable
 * contract on to the inner CheckBox. A list's choice mode can therefore check or uncheck the whole
 * row. Every constructor runs the same inflation before any setter can be used.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;

/**
 * 描述：在线处方中单个搜索结果的布局
 */
public class EdrugSearchResultItemView extends LinearLayout implements Checkable {
    /**
     * Holds the only check state; isChecked, setChecked and toggle all read or change this box
     * rather than a separate flag.
     */
    private CheckBox checkBox;
    private TextView drugNameView;
    public EdrugSearchResultItemView(Context context) {
        super(context);
        initViews(context);
    }
    /**
     * Inflating with attachToRoot true adds the layout's children to this view, so the lookups
     * below search those children; a missing id leaves a field null and later calls throw.
     */
    private void initViews(Context context){
        final View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.electron_search_result_item, this, true);
        checkBox = view.findViewById(R.id.checkbox);
        drugNameView = view.findViewById(R.id.result_drug_name);
    }
    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
    /**
     * Sets the text only; the check state is left as it was.
     */
    public void setDrugName(String drugName){
        drugNameView.setText(drugName);
    }
    public EdrugSearchResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Each constructor ends with initViews, so the row is usable however it is built.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EdrugSearchResultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EdrugSearchResultItemView(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
