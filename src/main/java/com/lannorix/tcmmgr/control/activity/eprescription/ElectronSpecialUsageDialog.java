/*
 * Builds a bottom-anchored dialog from two radio groups: one button per decoction method, and a
 * second group of durations that exists only for the first two methods and is rebuilt whenever the
 * method changes. Button ids equal their array index, so checkedUsage and checkedTime index
 * straight into the CommonConstants label and code arrays. The medicine given to newInstance seeds
 * the initial choices in onCreateView. getSpecialUsage writes the current choices back into that
 * medicine when the caller's listener asks for them.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.constant.CommonConstants;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import greendao.SelfOwnedMedicineVO;

/**
 * Bottom sheet for the special decoction of one medicine (先煎, 后下, 包煎, 另包, 冲服) and, for
 * 先煎 and 后下, its minutes. Every click goes to the listener given to newInstance, which reads the
 * choice through getSpecialUsage. Without isModify the choices are only shown.
 */
public class ElectronSpecialUsageDialog extends BaseFragment {

    /**
     * Index meaning no button is checked; also the fallback when stored minutes match no duration
     * option.
     */
    private static final int NO_CHOICE = -1;

    private View.OnClickListener clickListener;
    private SelfOwnedMedicineVO specialUsage;
    private boolean isModify;

    private RadioGroup usageGroup;
    private TextView tvChooseTime;
    private RadioGroup timeGroup;
    /**
     * Index into DECOCTION_METHOD_LABELS and SKIP_FLAVOR_CODES, kept in step with usageGroup by
     * its listener.
     */
    private int checkedUsage = NO_CHOICE;
    /**
     * Index into the short or long duration arrays, chosen by checkedUsage.
     */
    private int checkedTime = NO_CHOICE;

    /**
     * specialUsage is a copy of the list entry; the choice is written into it only when read back.
     */
    public static ElectronSpecialUsageDialog newInstance(View.OnClickListener clickListener, SelfOwnedMedicineVO specialUsage,
                                                         boolean isModify, PharmacyVO pharmacyVO) {
        ElectronSpecialUsageDialog dialog = new ElectronSpecialUsageDialog();
        dialog.clickListener = clickListener;
        dialog.specialUsage = specialUsage;
        dialog.isModify = isModify;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_electron_special_usage, container, false);
        TextView tvTitle = rootView.findViewById(R.id.tv_drug_special_usage_title);
        usageGroup = rootView.findViewById(R.id.rg_special_usage);
        tvChooseTime = rootView.findViewById(R.id.tv_choose_time);
        timeGroup = rootView.findViewById(R.id.rg_special_time);
        // The close icon and the confirm button share the caller's listener, which tells them
        // apart by view id.
        rootView.findViewById(R.id.iv_delete).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_bottom_confirm).setOnClickListener(clickListener);

        if (specialUsage != null) {
            tvTitle.setText(specialUsage.getMedicineName());
            Integer boilType = specialUsage.getDecoctBoilType();
            // A stored type missing from FLAVOR_NAME_MAP leaves checkedUsage at NO_CHOICE, so no
            // method button starts checked.
            if (boilType != null && CommonConstants.FLAVOR_NAME_MAP.containsKey(boilType)) {
                checkedUsage = CommonConstants.FLAVOR_INDEX_MAP.get(boilType);
            }
        }
        String[] labels = CommonConstants.DECOCTION_METHOD_LABELS;
        for (int i = 0; i < labels.length; i++) {
            usageGroup.addView(createButton(inflater, usageGroup, i, labels[i], i == checkedUsage));
        }
        // Attached only after the buttons are added, because adding a checked button to a
        // RadioGroup reports the check to any listener already set, which would wipe the restored
        // duration.
        usageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking a new method drops any earlier duration; for example, switching from 先煎
                // to 后下 clears the long-period choice before the short list is shown.
                checkedUsage = checkedId;
                checkedTime = NO_CHOICE;
                showTimes(inflater);
            }
        });
        // checkedUsage can only leave NO_CHOICE inside the null check above, so specialUsage is
        // non-null here; minutes matching no option give NO_CHOICE.
        if (checkedUsage != NO_CHOICE && specialUsage.getDecoctBoilMin() != null) {
            int minutes = specialUsage.getDecoctBoilMin();
            checkedTime = isShortUsage(checkedUsage)
                    ? CommonConstants.SHORT_PERIOD_INDEX_MAP.get(minutes, NO_CHOICE)
                    : CommonConstants.PERIOD_INDEX_MAP.get(minutes, NO_CHOICE);
        }
        showTimes(inflater);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog window to the bottom edge at full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * Returns the medicine with the chosen decoction and minutes, or null while no decoction is
     * chosen. Decoctions without minutes clear any earlier minutes.
     */
    public SelfOwnedMedicineVO getSpecialUsage() {
        if (specialUsage == null || checkedUsage == NO_CHOICE) {
            return null;
        }
        // Example: checkedUsage 1 with checkedTime 2 stores SKIP_FLAVOR_CODES[1] and
        // DECOCTION_PERIOD_SHORT_MINUTES[2]; checkedUsage 3 stores its code with null minutes, as
        // does a timed method with no duration picked.
        specialUsage.setDecoctBoilType(CommonConstants.SKIP_FLAVOR_CODES[checkedUsage]);
        Integer minutes = null;
        if (hasTimes(checkedUsage) && checkedTime != NO_CHOICE) {
            minutes = isShortUsage(checkedUsage)
                    ? CommonConstants.DECOCTION_PERIOD_SHORT_MINUTES[checkedTime]
                    : CommonConstants.DECOCTION_PERIOD_MINUTES[checkedTime];
        }
        specialUsage.setDecoctBoilMin(minutes);
        return specialUsage;
    }

    // 先煎 (index 0) takes the long periods, 后下 (index 1) the short ones; the rest take none.
    private static boolean hasTimes(int usageIndex) {
        return usageIndex == 0 || usageIndex == 1;
    }

    private static boolean isShortUsage(int usageIndex) {
        return usageIndex == 1;
    }

    private void showTimes(LayoutInflater inflater) {
        // The listener is detached first because clearCheck reports a change with id -1, which
        // would overwrite the restored or reset checkedTime.
        timeGroup.setOnCheckedChangeListener(null);
        timeGroup.clearCheck();
        timeGroup.removeAllViews();
        if (!hasTimes(checkedUsage)) {
            tvChooseTime.setVisibility(View.GONE);
            timeGroup.setVisibility(View.GONE);
            return;
        }
        tvChooseTime.setVisibility(View.VISIBLE);
        timeGroup.setVisibility(View.VISIBLE);
        String[] labels = isShortUsage(checkedUsage) ? CommonConstants.SHORT_DURATION_LABELS : CommonConstants.DECOCTION_DURATION_LABELS;
        for (int i = 0; i < labels.length; i++) {
            // After a method change checkedTime is NO_CHOICE, so no duration starts checked.
            timeGroup.addView(createButton(inflater, timeGroup, i, labels[i], i == checkedTime));
        }
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedTime = checkedId;
            }
        });
    }

    /**
     * The array index becomes the view id, which is how both group listeners map checkedId back to
     * an index; disabled options still show the current choice.
     */
    private RadioButton createButton(LayoutInflater inflater, RadioGroup parent, int id, String label, boolean checked) {
        RadioButton button = (RadioButton) inflater.inflate(R.layout.item_special_usage_option, parent, false);
        button.setId(id);
        button.setText(label);
        button.setChecked(checked);
        button.setEnabled(isModify);
        return button;
    }
}
