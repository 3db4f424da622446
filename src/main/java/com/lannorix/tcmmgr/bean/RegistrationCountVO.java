/*
 * Registration totals: an overall count plus a per-pharmacy breakdown held as a list of the nested
 * RegistrationPharmacyVO. Both classes are Serializable, so the whole object, list included, can
 * go through Java serialization; this also needs the list implementation itself to be
 * serializable.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class RegistrationCountVO implements Serializable {
    private int totalRegistrationNumber;// 预约总数
    /**
     * Null until set, so callers of getPharmacyList need to check before iterating.
     */
    private List<RegistrationPharmacyVO> storeBookSuccessNumberList;// 预约药房集合

    public List<RegistrationPharmacyVO> getPharmacyList() {
        return storeBookSuccessNumberList;
    }

    public int getTotalNumber() {
        return totalRegistrationNumber;
    }

    public void setPharmacyList(List<RegistrationPharmacyVO> storeBookSuccessNumberList) {
        this.storeBookSuccessNumberList = storeBookSuccessNumberList;
    }

    public void setTotalNumber(int totalRegistrationNumber) {
        this.totalRegistrationNumber = totalRegistrationNumber;
    }

    // 预约药房
    public static class RegistrationPharmacyVO implements Serializable {
        private String thStoreId; // 药房ID
        /**
         * Public, unlike its sibling fields, so it can also be read or written directly without
         * the accessors.
         */
        public String thStoreName; // 药房名称
        private int registrationNumber; // 预约数量

        public String getPharmacyId() {
            return thStoreId;
        }

        public String getPharmacyName() {
            return thStoreName;
        }

        public int getTotalNumber() {
            return registrationNumber;
        }

        public void setPharmacyId(String thStoreId) {
            this.thStoreId = thStoreId;
        }

        public void setPharmacyName(String thStoreName) {
            this.thStoreName = thStoreName;
        }

        public void setTotalNumber(int registrationNumber) {
            this.registrationNumber = registrationNumber;
        }
    }
}
