/*
 * Versioned list of self-owned medicines: the entries as greenDAO SelfOwnedMedicineVO objects,
 * plus a version id, its update time and a description. The sample shows each entry carrying a
 * deleted flag, so the list can hold entries marked deleted alongside current ones. toString
 * prints the list through the list's own toString, which depends on how SelfOwnedMedicineVO
 * formats itself.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

import greendao.SelfOwnedMedicineVO;

/**
 * 自有药品列表
 */
public class SelfOwnedMedicineListVO {

    /**
     * selfOwnedMedicines : [{"adjuvantMedicine":false,"examineCheckMedicine":false,"medicineAlias":"","medicineCode":"math54","medicineId":1,"medicineNo":"0001","medicineName":"数学1号","deleted":true,"imgUrl":"http://cost.example.com/mdm/tccn/tccn002.png"},{"adjuvantMedicine":false,"examineCheckMedicine":false,"medicineAlias":"","medicineCode":"math2","medicineId":2,"medicineNo":"0002","medicineName":"体育1号","deleted":false,"imgUrl":"http://cost.example.com/mdm/tccn/tccn002.png"}]
     * versionDescription : 数据当前版本描述
     * versionId : 0
     */

    private List<SelfOwnedMedicineVO> selfOwnedMedicines;
    /**
     * Held as a string although the sample shows 0, so comparing versions numerically needs
     * parsing first.
     */
    private String versionId;// 数据版本号
    /**
     * A long that the sample omits; it stays 0 when never set.
     */
    private long updateTime;// 版本号更新时间
    private String versionDescription;// 数据当前版本描述

    public List<SelfOwnedMedicineVO> getSelfOwnedMedicines() {
        return selfOwnedMedicines;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setSelfOwnedMedicines(List<SelfOwnedMedicineVO> selfOwnedMedicines) {
        this.selfOwnedMedicines = selfOwnedMedicines;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return "SelfOwnedMedicineListVO{" +
                "selfOwnedMedicines=" + selfOwnedMedicines +
                ", versionId='" + versionId + '\'' +
                ", updateTime=" + updateTime +
                ", versionDescription='" + versionDescription + '\'' +
                '}';
    }
}
