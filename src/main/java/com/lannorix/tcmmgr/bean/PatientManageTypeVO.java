/*
 * Immutable pair of a PatientManageListAdapter.TypeChoose value and an integer count. Both are set
 * once in the constructor and only read afterward. The constructor accepts a null type or any int
 * value without checking.
 */
package com.lannorix.tcmmgr.bean;

import com.lannorix.tcmmgr.control.adapter.patient.PatientManageListAdapter;

/**
 * Wraps the current patient manage type and the total number of types.
 */
public final class PatientManageTypeVO {
    private final PatientManageListAdapter.TypeChoose currentType;
    private final int totalTypeCount;

    public PatientManageTypeVO(PatientManageListAdapter.TypeChoose currentType, int totalTypeCount) {
        this.currentType = currentType;
        this.totalTypeCount = totalTypeCount;
    }

    public PatientManageListAdapter.TypeChoose getCurrentType() {
        return currentType;
    }

    public int getTotalTypeCount() {
        return totalTypeCount;
    }
}
