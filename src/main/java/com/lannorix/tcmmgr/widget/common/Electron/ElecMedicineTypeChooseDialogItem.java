/*
 * A dialog row showing an icon, a type name, a description and an activity label, filled from
 * styled XML attributes. The three-argument constructor does the work: it inflates the layout,
 * reads five attributes by index, writes the non-empty ones into the views, and shows the activity
 * label only when the boolean attribute is true. The one- and two-argument constructors chain to
 * it.
 */
package com.lannorix.tcmmgr.widget.common.Electron;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.util.StringUtils;

public class ElecMedicineTypeChooseDialogItem extends LinearLayout {

    private AppCompatImageView iconImage;
    private AppCompatTextView nameText;
    private AppCompatTextView descText;
    private AppCompatTextView activityText;

    public ElecMedicineTypeChooseDialogItem(Context context) {
        this(context, null);
    }

    public ElecMedicineTypeChooseDialogItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(11)
    public ElecMedicineTypeChooseDialogItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // The indexes map to views as follows: 3 to the icon, 4 to the name, 1 to the activity
        // label, 2 to the description, and 0 to the visibility flag.
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.R, defStyleAttr, 0);
        Drawable iconDrawable = attrsArray.getDrawable(3);
        String typeName = attrsArray.getString(4);
        String typeActivity = attrsArray.getString(1);
        String typeDesc = attrsArray.getString(2);
        // Defaults to false, so a layout that omits this attribute hides the activity label.
        boolean typeActive = attrsArray.getBoolean(0, false);
        if (iconDrawable != null) {
            iconImage.setImageDrawable(iconDrawable);
        }
        // Blank values keep the layout's own text; of all these steps, only the activity label's
        // visibility is forced either way.
        if (!StringUtils.isEmpty(typeName)) {
            nameText.setText(typeName);
        }
        if (!TextUtils.isEmpty(typeActivity)) {
            activityText.setText(typeActivity);
        }
        if (!TextUtils.isEmpty(typeDesc)) {
            descText.setText(typeDesc);
        }
        // Visibility is decided apart from the text, so a true flag with no activity text still
        // shows the label with its inflated text.
        if (typeActive) {
            activityText.setVisibility(VISIBLE);
        } else {
            activityText.setVisibility(GONE);
        }
    }

    @TargetApi(21)
    public ElecMedicineTypeChooseDialogItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context) {
        // View.inflate attaches the layout to this row and returns this row, so the lookups search
        // its own children.
        View parent = View.inflate(context, R.layout.elec_medicine_type_chose_dialog_item, this);
        nameText = parent.findViewById(R.id.tv_type_name);
        activityText = parent.findViewById(R.id.tv_type_activity);
        descText = parent.findViewById(R.id.tv_type_desc);
        iconImage = parent.findViewById(R.id.iv_type_icon);
    }
}
