/*
 * Opens a special-usage dialog for one list item and routes its clicks: in modify mode, confirm
 * passes the dialog's chosen usage and position back through a callback, and otherwise any click
 * closes the dialog.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.view.View;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PharmacyVO;
import com.lannorix.tcmmgr.control.base.BaseActivity;

import greendao.SelfOwnedMedicineVO;

public class ElectronSpecialUsageActivity extends BaseActivity {

    /**
     * Replaced on each showSpecialUsageDialog call; the click handler reads this field, not a
     * captured dialog.
     */
    protected ElectronSpecialUsageDialog specialUsageDialog;

    public interface SpecialUsageCallback {
        void onUsageSelected(int position, SelfOwnedMedicineVO specialUsage);
    }

    private void handleConfirmClick(View v, SpecialUsageCallback callback, int position, boolean isModify) {
        if (v.getId() == R.id.tv_bottom_confirm) {
            if (isModify) {
                // 读取弹窗中选定的用法并回传
                SelfOwnedMedicineVO specialUsage = specialUsageDialog.getSpecialUsage();
                // No selection: the dialog stays open and nothing is reported.
                if (specialUsage == null) return;
                // With a null callback the dialog also stays open.
                if (callback != null) {
                    callback.onUsageSelected(position, specialUsage);
                    specialUsageDialog.dismiss();
                }
            } else {
                specialUsageDialog.dismiss();
            }
        } else {
            specialUsageDialog.dismiss();
        }
    }

    /**
     * 特殊用法
     */
    public void showSpecialUsageDialog(final int position, SelfOwnedMedicineVO specialUsage, final SpecialUsageCallback callback,
                                       final boolean isModify, PharmacyVO baseVO) {
        specialUsageDialog = ElectronSpecialUsageDialog.newInstance(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmClick(v, callback, position, isModify);
            }
        }, specialUsage, isModify, baseVO);
        specialUsageDialog.show(getSupportFragmentManager(), "specialUsageDialog");
    }

}
