/*
 * Holds one prescription for transfer: doctor id, name, id, source, effect and usage text, plus
 * its medicine lines as a list of the nested PrescriptionMedicinesBean. Both classes are plain
 * mutable beans implementing Serializable, so serializing a prescription also serializes every
 * medicine line, provided the list implementation itself is serializable. No method validates or
 * derives anything. Setters store what they get, and getters return it, including the list
 * reference itself, so a caller that edits a returned list edits this object's list.
 * ConsiliaEditDiagnosisServerVO nests a list of these as its prescriptions.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class CommonlyPrescriptionVO implements Serializable {
    private String drId;
    private String prescriptionName;
    private String prescriptionId;
    /**
     * Boxed Integer, unlike the primitive counts in the nested bean, so null stays distinguishable
     * from 0 when no source was set.
     */
    private Integer source;
    private String effect;
    private String usage;
    /**
     * Null until set; toString then prints "prescriptionMedicines=null" rather than an empty list.
     */
    private List<PrescriptionMedicinesBean> prescriptionMedicines;

    public String getDrId() {
        return drId;
    }

    public String getEffect() {
        return effect;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public List<PrescriptionMedicinesBean> getPrescriptionMedicines() {
        return prescriptionMedicines;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public Integer getSource() {
        return source;
    }

    public String getUsage() {
        return usage;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionMedicines(List<PrescriptionMedicinesBean> prescriptionMedicines) {
        this.prescriptionMedicines = prescriptionMedicines;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * One medicine line of a prescription; it has its own prescriptionId field with the same name
     * as the outer one, and no code here keeps the two in step.
     */
    public static class PrescriptionMedicinesBean implements Serializable {
        private String prescriptionMedicineId;
        private String prescriptionId;
        private String medicineId;
        private String medicineName;
        /**
         * Primitive int, so an unset amount reads 0, whereas medicineAmountSum below is a boxed
         * Integer and reads null when unset.
         */
        private int medicineAmount;
        private String medicineUnit;
        /**
         * medicineType is a primitive defaulting to 0, while medicineTypeId on the next line is a
         * nullable Integer; the two are set independently and nothing here derives one from the
         * other.
         */
        private int medicineType;
        private Integer medicineTypeId;
        private String medicineSpecifications;
        private String medicineSelfOwnedUnit;
        private Float medicineSelfOwnedPrice;
        /**
         * medicineTypeId, medicineAmountSum and medicineId have the same types here as in
         * ConflictRequestVO, and the price is a Float in both, so values can be copied across
         * without unboxing or null checks.
         */
        private Integer medicineAmountSum;

        public int getMedicineAmount() {
            return medicineAmount;
        }

        public Integer getMedicineAmountSum() {
            return medicineAmountSum;
        }

        public String getMedicineId() {
            return medicineId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public Float getMedicineSelfOwnedPrice() {
            return medicineSelfOwnedPrice;
        }

        public String getMedicineSelfOwnedUnit() {
            return medicineSelfOwnedUnit;
        }

        public String getMedicineSpecifications() {
            return medicineSpecifications;
        }

        public int getMedicineType() {
            return medicineType;
        }

        public Integer getMedicineTypeId() {
            return medicineTypeId;
        }

        public String getMedicineUnit() {
            return medicineUnit;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getPrescriptionMedicineId() {
            return prescriptionMedicineId;
        }

        public void setMedicineAmount(int medicineAmount) {
            this.medicineAmount = medicineAmount;
        }

        public void setMedicineAmountSum(Integer medicineAmountSum) {
            this.medicineAmountSum = medicineAmountSum;
        }

        public void setMedicineId(String medicineId) {
            this.medicineId = medicineId;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public void setMedicineSelfOwnedPrice(Float medicineSelfOwnedPrice) {
            this.medicineSelfOwnedPrice = medicineSelfOwnedPrice;
        }

        public void setMedicineSelfOwnedUnit(String medicineSelfOwnedUnit) {
            this.medicineSelfOwnedUnit = medicineSelfOwnedUnit;
        }

        public void setMedicineSpecifications(String medicineSpecifications) {
            this.medicineSpecifications = medicineSpecifications;
        }

        public void setMedicineType(int medicineType) {
            this.medicineType = medicineType;
        }

        public void setMedicineTypeId(Integer medicineTypeId) {
            this.medicineTypeId = medicineTypeId;
        }

        public void setMedicineUnit(String medicineUnit) {
            this.medicineUnit = medicineUnit;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public void setPrescriptionMedicineId(String prescriptionMedicineId) {
            this.prescriptionMedicineId = prescriptionMedicineId;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numeric ones are not; a null string
            // prints as 'null' inside the quotes, and a null Float or Integer prints as plain
            // null.
            return "PrescriptionMedicinesBean{" +
                    "prescriptionMedicineId='" + prescriptionMedicineId + '\'' +
                    ", prescriptionId='" + prescriptionId + '\'' +
                    ", medicineId='" + medicineId + '\'' +
                    ", medicineName='" + medicineName + '\'' +
                    ", medicineAmount=" + medicineAmount +
                    ", medicineUnit='" + medicineUnit + '\'' +
                    ", medicineType=" + medicineType +
                    ", medicineTypeId=" + medicineTypeId +
                    ", medicineSpecifications='" + medicineSpecifications + '\'' +
                    ", medicineSelfOwnedUnit='" + medicineSelfOwnedUnit + '\'' +
                    ", medicineSelfOwnedPrice=" + medicineSelfOwnedPrice +
                    ", medicineAmountSum=" + medicineAmountSum +
                    '}';
        }
    }

    @Override
    public String toString() {
        // prescriptionMedicines is concatenated through the list's own toString, which for
        // standard collections calls each PrescriptionMedicinesBean.toString in turn, so the
        // output nests every medicine line.
        return "CommonlyPrescriptionVO{" +
                "drId='" + drId + '\'' +
                ", prescriptionName='" + prescriptionName + '\'' +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", source=" + source +
                ", effect='" + effect + '\'' +
                ", usage='" + usage + '\'' +
                ", prescriptionMedicines=" + prescriptionMedicines +
                '}';
    }
}
