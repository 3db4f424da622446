/*
 * Gives subclasses a dropdown of preset amounts that fills an amount field. showCostPopup opens a
 * focusable popup just below the field, with its right edge lined up with the field's right edge.
 * Each preset view copies its own text into the field and closes the popup, while the custom entry
 * opens a separate amount dialog whose confirmed text goes into the field. The popupWindow field
 * is shared by these callbacks, and the dismiss listener sets it back to null, so it is non-null
 * only while a popup is open.
 */
package com.lannorix.tcmmgr.control.activity.followup.consult;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;

public class BaseConsultCostSettingsActivity extends BaseActivity {

    /**
     * The popup currently open; null before the first call and after each dismissal.
     */
    private PopupWindow popupWindow;

    protected void showCostPopup(final AppCompatEditText editText) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.consult_cost_choice, null);
        popupWindow = new PopupWindow(contentView, CommonUtils.dpToPx(this, 132.0F),
                CommonUtils.dpToPx(this, 264.0F), true);
        // An empty background drawable is set because on older platform releases PopupWindow only
        // dismisses on outside touches when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        // Example: with the field at x = 100 px and 300 px wide, and a popup width of 396 px, x =
        // 100 + 300 - 396 = 4, so the two right edges meet.
        popupWindow.showAtLocation(editText, Gravity.NO_GRAVITY,
                location[0] + editText.getWidth() - popupWindow.getWidth(),
                location[1] + editText.getHeight());

        View.OnClickListener theClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.tv_diy) {
                    AppCompatTextView textView = (AppCompatTextView) v;
                    editText.setText(textView.getText().toString());
                    popupWindow.dismiss();
                }
                if (v.getId() == R.id.tv_diy) {
                    SelfOwnedMedicineLoader.showCustomAmountDialog(BaseConsultCostSettingsActivity.this,
                            new SelfOwnedMedicineLoader.OnTextConfirmListener() {
                                @Override
                                public void onTextConfirmed(String text) {
                                    editText.setText(text);
                                    // The popup may have been dismissed while the dialog was open,
                                    // and that dismissal nulls the field.
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                }
                            }, "元");
                }
            }
        };

        contentView.findViewById(R.id.tv_9).setOnClickListener(theClickListener);
        contentView.findViewById(R.id.tv_29).setOnClickListener(theClickListener);
        contentView.findViewById(R.id.tv_49).setOnClickListener(theClickListener);
        contentView.findViewById(R.id.tv_99).setOnClickListener(theClickListener);
        contentView.findViewById(R.id.tv_149).setOnClickListener(theClickListener);
        contentView.findViewById(R.id.tv_diy).setOnClickListener(theClickListener);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
    }

}
