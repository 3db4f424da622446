/*
 * Describes one prescription: integer settings for decoction and doses, a medicine type code,
 * advice text and a follow-up date string. It also holds two lists of line items. MedicineBean
 * entries carry a name, unit and amount. MaterialBean entries add package and weight figures.
 * Everything is plain mutable state behind accessors, and nothing here computes, validates or
 * cross-checks values.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * Patient prescription bean.\n
 * 处方单信息
 */
public class PatientPrescriptionBean {

    /**
     * 是否代煎
     */
    private int tisaneInd;
    /**
     * 一次剂数
     */
    private int tisaneCount;
    /**
     * 剂数
     */
    private int tisaneTotal;
    /**
     * 处方单每一包装量
     */
    private int tisaneCapacity;
    /**
     * 药品类型
     */
    private int medicineType;
    /**
     * 用法用量建议
     */
    private String advice;
    /**
     * 复诊排期日期
     */
    private String returnSchedulingDate;

    /**
     * 药品列表
     */
    private List<MedicineBean> medicineItems;
    /**
     * 辅料列表
     */
    private List<MaterialBean> materialItems;
    /**
     * 药品数量
     */
    private int medicineCount;

    public String getAdvice() {
        return advice;
    }

    public List<MaterialBean> getMaterialItems() {
        return materialItems;
    }

    /**
     * Returns medicineCount exactly as it was set. It is not derived from medicineItems, so a list
     * of 3 items can sit beside a count of 0.
     */
    public int getMedicineCount() {
        return medicineCount;
    }

    /**
     * Returns the list reference itself, or null if it was never set. A caller that edits it
     * changes this bean's contents.
     */
    public List<MedicineBean> getMedicineItems() {
        return medicineItems;
    }

    public int getMedicineType() {
        return medicineType;
    }

    /**
     * Returned as the raw string that was set, with no date parsing.
     */
    public String getReturnSchedulingDate() {
        return returnSchedulingDate;
    }

    public int getTisaneCapacity() {
        return tisaneCapacity;
    }

    public int getTisaneCount() {
        return tisaneCount;
    }

    /**
     * tisaneInd is an int flag. This class gives no meaning to particular values, and it reads 0
     * when unset.
     */
    public int getTisaneInd() {
        return tisaneInd;
    }

    /**
     * tisaneTotal and tisaneCount are stored independently. No method here checks that one bounds
     * the other.
     */
    public int getTisaneTotal() {
        return tisaneTotal;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setMaterialItems(List<MaterialBean> materialItems) {
        this.materialItems = materialItems;
    }

    public void setMedicineCount(int medicineCount) {
        this.medicineCount = medicineCount;
    }

    public void setMedicineItems(List<MedicineBean> medicineItems) {
        this.medicineItems = medicineItems;
    }

    public void setMedicineType(int medicineType) {
        this.medicineType = medicineType;
    }

    public void setReturnSchedulingDate(String returnSchedulingDate) {
        this.returnSchedulingDate = returnSchedulingDate;
    }

    public void setTisaneCapacity(int tisaneCapacity) {
        this.tisaneCapacity = tisaneCapacity;
    }

    public void setTisaneCount(int tisaneCount) {
        this.tisaneCount = tisaneCount;
    }

    public void setTisaneInd(int tisaneInd) {
        this.tisaneInd = tisaneInd;
    }

    public void setTisaneTotal(int tisaneTotal) {
        this.tisaneTotal = tisaneTotal;
    }

    /**
     * One medicine line: name and unit strings with an integer amount, so fractional quantities
     * cannot be held here.
     */
    public static class MedicineBean {

        /**
         * 药品名
         */
        private String medicineName;
        /**
         * 数量单位
         */
        private String medicineUnit;
        /**
         * 数量
         */
        private int medicineAmount;

        public int getMedicineAmount() {
            return medicineAmount;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public String getMedicineUnit() {
            return medicineUnit;
        }

        /**
         * Accepts any int, including zero or negative values, without checking.
         */
        public void setMedicineAmount(int medicineAmount) {
            this.medicineAmount = medicineAmount;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public void setMedicineUnit(String medicineUnit) {
            this.medicineUnit = medicineUnit;
        }
    }

    /**
     * One auxiliary-material line. Besides name, unit and amount, it stores packageAmount and
     * materialWeight as separate ints. No method here combines them: an amount of 2 with a weight
     * of 10 is never turned into a total.
     */
    public static class MaterialBean {

        /**
         * 辅料名
         */
        private String materialName;
        /**
         * 数量单位
         */
        private String materialUnit;
        /**
         * 数量
         */
        private int materialAmount;
        /**
         * 总包装量
         */
        private int packageAmount;
        /**
         * 药包单包重量
         */
        private int materialWeight;

        public int getMaterialAmount() {
            return materialAmount;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialUnit() {
            return materialUnit;
        }

        public int getMaterialWeight() {
            return materialWeight;
        }

        public int getPackageAmount() {
            return packageAmount;
        }

        public void setMaterialAmount(int materialAmount) {
            this.materialAmount = materialAmount;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaterialUnit(String materialUnit) {
            this.materialUnit = materialUnit;
        }

        public void setMaterialWeight(int materialWeight) {
            this.materialWeight = materialWeight;
        }

        /**
         * Stored as given. It is not checked against materialAmount or materialWeight.
         */
        public void setPackageAmount(int packageAmount) {
            this.packageAmount = packageAmount;
        }
    }
}
