/*
 * Data holder for one full prescription: who prescribed it and for whom, the diagnosis, dose
 * settings, fees, order and pharmacy ids, a nested list of medicine lines, and lists of extra
 * processing items and combination-conflict errors. Values are only stored and returned. No method
 * computes a price, checks a status or keeps the medicine lines' prescriptionId in step with the
 * outer one. Lists are held by reference, so a caller that changes a list after setting it changes
 * this object too. toString prints nearly every field and walks into the medicine list through
 * each line's own toString.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

/**
 * Boxed Integer fields stay null until set, while int, long and double fields start at zero, so a
 * zero in those cannot tell an unset value from a real zero.
 */
public class PrescriptionInfo {

        /**
         * The same id is also carried by each PrescriptionMedicinesBean; setting it here does not
         * update those lines.
         */
        private String prescriptionId;//处方id
        private String drId; //开方医生id
        private String usrId;//患者id
        private String usrName;//患者名
        /**
         * Integer so the age can be absent; it has two setters, and the int overload near the end
         * of the class autoboxes into this same field.
         */
        private Integer usrAge;//年龄
        /**
         * Stored as an int but also settable through an Integer overload that unboxes, so passing
         * null to that overload throws NullPointerException.
         */
        private int usrSex;//性别
        private Integer usrAgeMonth;//月龄
        private String clinicalDiagnosis; // 临床诊断
        private int packageAmount;//付数
        /**
         * A double, while the other fee fields are int; no method here adds medicineTotalPrice,
         * clinicPrice, processPrice and medicineMaterialPrice together.
         */
        private double medicineTotalPrice;//草药金额
        private int clinicPrice;//医事服务费
        private String advice;//医嘱
        private int status;//处方状态
        /**
         * A long, unlike the int createDate of PrescripRecordVO; the unit is whatever the caller
         * stored, since no conversion happens.
         */
        private long createDatetime;//处方创建/更新时间

        private String drName; //医生姓名
        private String drAvatar; //医生头像

        /**
         * Medicine lines of this prescription; null until set, and held as the caller's own list
         * reference.
         */
        private List<PrescriptionMedicinesBean> prescriptionMedicines;

        private int processPrice;//处理费
        private int medicineMaterialPrice;//中草药额外处理费

    private Integer prescriptionMedicineType;//草药类型
    /**
     * The element types of this list and the next one are used by no method here except toString,
     * which prints them through the list's toString.
     */
    private List<EPrescriptionMaterialVO> prescriptionMaterials;//中草药额外处理项
    private List<ConflictVO> conflictVOList;//中草药配伍禁忌验证错误列表
    private String ordId;//订单id
    private Integer phyId;//医院id
    private String pharmacyName;//药房名字
    /**
     * A nested order object that toString prints through its own toString.
     */
    private EPrescriptionOrderSubmitVO orderDetail;
    /**
     * This and the next four fields are Integer, so null means unset; unboxing one into an int,
     * e.g. int d = getPrescriptionDaysPerDose(), throws NullPointerException when it is null.
     */
    private Integer prescriptionDaysPerDose;//剂数
    private Integer prescriptionTimesPerDay; //每日次数
    private Integer prescriptionAmountPerDose;//每次剂量
    private Integer prescriptionAmountPerBag;//每帖剂量
    /**
     * eatDay is left out of toString, so it never shows in logged output.
     */
    private Integer eatDay;//处方天数

        /**
         * Static nested, so a line is created without an outer instance, e.g. new
         * PrescriptionInfo.PrescriptionMedicinesBean(), and it has no link back to the
         * PrescriptionInfo whose list holds it.
         */
        public static class PrescriptionMedicinesBean{

                private int medicineAmount;//药品数量
                /**
                 * medicineAmount above is a primitive that defaults to 0, while this one is an
                 * Integer that stays null when unset; the two are set separately and never derived
                 * from each other.
                 */
                private Integer medicineAmountSum;//药品剂量
                private String medicineName;//药品名称
                private String medicineId;
                /**
                 * Price held as a double; no method here multiplies it by an amount.
                 */
                private double medicinePrice;
                private String medicineUnit; //单位
                /**
                 * Set independently of the outer prescriptionId; nothing checks that the two
                 * match.
                 */
                private String prescriptionId;
                private String prescriptionMedicineId;
                private int medicineType; //药品类型
                private Integer medicineTypeId; //组别id
                /**
                 * signFlag and medicineSignType are separate nullable codes; no method here ties a
                 * sign type to the flag.
                 */
                private Integer signFlag; //是否单独签名
                private Integer medicineSignType; //单独签名类型
                private String medicineSpecificationsDescription;//规格描述
                /**
                 * Both decoction fields are Integer and read as null until set.
                 */
                private Integer decoctBoilType;//特殊煎法类型
                private Integer decoctBoilMin;//煎煮时长

                public Integer getDecoctBoilMin() {
                    return decoctBoilMin;
                }

                public Integer getDecoctBoilType() {
                    return decoctBoilType;
                }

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

                public double getMedicinePrice() {
                    return medicinePrice;
                }

                public Integer getMedicineSignType() {
                    return medicineSignType;
                }

                public String getMedicineSpecificationsDescription() {
                    return medicineSpecificationsDescription;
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

                public Integer getSignFlag() {
                    return signFlag;
                }

                public void setDecoctBoilMin(Integer decoctBoilMin) {
                    this.decoctBoilMin = decoctBoilMin;
                }

                public void setDecoctBoilType(Integer decoctBoilType) {
                    this.decoctBoilType = decoctBoilType;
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

                public void setMedicinePrice(double medicinePrice) {
                    this.medicinePrice = medicinePrice;
                }

                public void setMedicineSignType(Integer medicineSignType) {
                    this.medicineSignType = medicineSignType;
                }

                public void setMedicineSpecificationsDescription(String medicineSpecificationsDescription) {
                    this.medicineSpecificationsDescription = medicineSpecificationsDescription;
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

                public void setSignFlag(Integer signFlag) {
                    this.signFlag = signFlag;
                }

        /**
         * Prints every field except medicineSignType; Integer fields show as null when unset, and
         * this output is what the outer toString shows for each list element.
         */
        @Override
        public String toString() {
            return "PrescriptionMedicinesBean{" +
                    "prescriptionMedicineId='" + prescriptionMedicineId + '\'' +
                    ", prescriptionId='" + prescriptionId + '\'' +
                    ", medicineId='" + medicineId + '\'' +
                    ", medicineName='" + medicineName + '\'' +
                    ", medicineAmount=" + medicineAmount +
                    ", medicineUnit='" + medicineUnit + '\'' +
                    ", medicinePrice=" + medicinePrice +
                    ", medicineType=" + medicineType +
                    ", medicineSpecificationsDescription='" + medicineSpecificationsDescription + '\'' +
                    ", decoctBoilType=" + decoctBoilType +
                    ", decoctBoilMin=" + decoctBoilMin +
                    ", medicineAmountSum=" + medicineAmountSum +
                    ", medicineTypeId=" + medicineTypeId +
                    ", signFlag=" + signFlag +
                    '}';
        }
    }




                public String getAdvice() {
                    return advice;
                }

                public int getClinicPrice() {
                    return clinicPrice;
                }

                public String getClinicalDiagnosis() {
                    return clinicalDiagnosis;
                }

                public List<ConflictVO> getConflictVOList() {
                    return conflictVOList;
                }

                public long getCreateDatetime() {
                    return createDatetime;
                }

                public String getDrAvatar() {
                    return drAvatar;
                }

                public String getDrId() {
                    return drId;
                }

                public String getDrName() {
                    return drName;
                }

                public Integer getEatDay() {
                    return eatDay;
                }

                public int getMedicineMaterialPrice() {
                    return medicineMaterialPrice;
                }

                /**
                 * Returns the stored double as is, with no rounding.
                 */
                public double getMedicineTotalPrice() {
                    return medicineTotalPrice;
                }

                public String getOrdId() {
                    return ordId;
                }

                public EPrescriptionOrderSubmitVO getOrderDetail() {
                    return orderDetail;
                }

                public int getPackageAmount() {
                    return packageAmount;
                }

                public String getPharmacyName() {
                    return pharmacyName;
                }

                public Integer getPhyId() {
                    return phyId;
                }

                public Integer getPrescriptionAmountPerBag() {
                    return prescriptionAmountPerBag;
                }

                public Integer getPrescriptionAmountPerDose() {
                    return prescriptionAmountPerDose;
                }

                public Integer getPrescriptionDaysPerDose() {
                    return prescriptionDaysPerDose;
                }

                public String getPrescriptionId() {
                    return prescriptionId;
                }

                public List<EPrescriptionMaterialVO> getPrescriptionMaterials() {
                    return prescriptionMaterials;
                }

                public Integer getPrescriptionMedicineType() {
                    return prescriptionMedicineType;
                }

                /**
                 * Returns the held list itself, so edits made through it change this object.
                 */
                public List<PrescriptionMedicinesBean> getPrescriptionMedicines() {
                    return prescriptionMedicines;
                }

                public Integer getPrescriptionTimesPerDay() {
                    return prescriptionTimesPerDay;
                }

                public int getProcessPrice() {
                    return processPrice;
                }

                /**
                 * Reads a field declared at the very end of the class; that field is not part of
                 * toString.
                 */
                public String getReturnSchedulingDate() {
                    return returnSchedulingDate;
                }

                public int getStatus() {
                    return status;
                }

                public Integer getUsrAge() {
                    return usrAge;
                }

                public Integer getUsrAgeMonth() {
                    return usrAgeMonth;
                }

                public String getUsrId() {
                    return usrId;
                }

                public String getUsrName() {
                    return usrName;
                }

                public int getUsrSex() {
                    return usrSex;
                }

                public void setAdvice(String advice) {
                    this.advice = advice;
                }

                public void setClinicPrice(int clinicPrice) {
                    this.clinicPrice = clinicPrice;
                }

                public void setClinicalDiagnosis(String clinicalDiagnosis) {
                    this.clinicalDiagnosis = clinicalDiagnosis;
                }

                public void setConflictVOList(List<ConflictVO> conflictVOList) {
                    this.conflictVOList = conflictVOList;
                }

                public void setCreateDatetime(long createDatetime) {
                    this.createDatetime = createDatetime;
                }

                public void setDrAvatar(String drAvatar) {
                    this.drAvatar = drAvatar;
                }

                public void setDrId(String drId) {
                    this.drId = drId;
                }

                public void setDrName(String drName) {
                    this.drName = drName;
                }

                public void setEatDay(Integer eatDay) {
                    this.eatDay = eatDay;
                }

                public void setMedicineMaterialPrice(int medicineMaterialPrice) {
                    this.medicineMaterialPrice = medicineMaterialPrice;
                }

                public void setMedicineTotalPrice(double medicineTotalPrice) {
                    this.medicineTotalPrice = medicineTotalPrice;
                }

                public void setOrdId(String ordId) {
                    this.ordId = ordId;
                }

                public void setOrderDetail(EPrescriptionOrderSubmitVO orderDetail) {
                    this.orderDetail = orderDetail;
                }

                public void setPackageAmount(int packageAmount) {
                    this.packageAmount = packageAmount;
                }

                public void setPharmacyName(String pharmacyName) {
                    this.pharmacyName = pharmacyName;
                }

                public void setPhyId(Integer phyId) {
                    this.phyId = phyId;
                }

                public void setPrescriptionAmountPerBag(Integer prescriptionAmountPerBag) {
                    this.prescriptionAmountPerBag = prescriptionAmountPerBag;
                }

                public void setPrescriptionAmountPerDose(Integer prescriptionAmountPerDose) {
                    this.prescriptionAmountPerDose = prescriptionAmountPerDose;
                }

                public void setPrescriptionDaysPerDose(Integer prescriptionDaysPerDose) {
                    this.prescriptionDaysPerDose = prescriptionDaysPerDose;
                }

                public void setPrescriptionId(String prescriptionId) {
                    this.prescriptionId = prescriptionId;
                }

                public void setPrescriptionMaterials(List<EPrescriptionMaterialVO> prescriptionMaterials) {
                    this.prescriptionMaterials = prescriptionMaterials;
                }

                public void setPrescriptionMedicineType(Integer prescriptionMedicineType) {
                    this.prescriptionMedicineType = prescriptionMedicineType;
                }

                /**
                 * Stores the reference it is given; a null list is accepted, and toString then
                 * prints null for it.
                 */
                public void setPrescriptionMedicines(List<PrescriptionMedicinesBean> prescriptionMedicines) {
                    this.prescriptionMedicines = prescriptionMedicines;
                }

                public void setPrescriptionTimesPerDay(Integer prescriptionTimesPerDay) {
                    this.prescriptionTimesPerDay = prescriptionTimesPerDay;
                }

                public void setProcessPrice(int processPrice) {
                    this.processPrice = processPrice;
                }

                public void setReturnSchedulingDate(String returnSchedulingDate) {
                    this.returnSchedulingDate = returnSchedulingDate;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Integer overload; it accepts null to clear the age, while a plain int argument
                 * picks the int overload instead, which boxes into the same field.
                 */
                public void setUsrAge(Integer usrAge) {
                    this.usrAge = usrAge;
                }

                public void setUsrAgeMonth(Integer usrAgeMonth) {
                    this.usrAgeMonth = usrAgeMonth;
                }

                public void setUsrId(String usrId) {
                    this.usrId = usrId;
                }

                public void setUsrName(String usrName) {
                    this.usrName = usrName;
                }

                /**
                 * int overload; a literal such as 1 resolves here rather than to the Integer
                 * overload below, and both end in the same field.
                 */
                public void setUsrSex(int usrSex) {
                    this.usrSex = usrSex;
                }

    /**
     * String concatenation turns null references into "null", and the medicine list prints in
     * brackets using each line's toString; eatDay and returnSchedulingDate are not included.
     */
    @Override
    public String toString() {
        return "PrescriptionInfo{" +
                "prescriptionId='" + prescriptionId + '\'' +
                ", drId='" + drId + '\'' +
                ", usrId='" + usrId + '\'' +
                ", usrName='" + usrName + '\'' +
                ", usrSex=" + usrSex +
                ", usrAge=" + usrAge +
                ", usrAgeMonth=" + usrAgeMonth +
                ", clinicalDiagnosis='" + clinicalDiagnosis + '\'' +
                ", packageAmount=" + packageAmount +
                ", medicineTotalPrice=" + medicineTotalPrice +
                ", clinicPrice=" + clinicPrice +
                ", advice='" + advice + '\'' +
                ", status=" + status +
                ", createDatetime=" + createDatetime +
                ", drName='" + drName + '\'' +
                ", drAvatar='" + drAvatar + '\'' +
                ", prescriptionMedicines=" + prescriptionMedicines +
                ", processPrice=" + processPrice +
                ", medicineMaterialPrice=" + medicineMaterialPrice +
                ", prescriptionMedicineType=" + prescriptionMedicineType +
                ", prescriptionMaterials=" + prescriptionMaterials +
                ", conflictVOList=" + conflictVOList +
                ", ordId='" + ordId + '\'' +
                ", phyId=" + phyId +
                ", pharmacyName='" + pharmacyName + '\'' +
                ", orderDetail=" + orderDetail +
                ", prescriptionDaysPerDose=" + prescriptionDaysPerDose +
                ", prescriptionTimesPerDay=" + prescriptionTimesPerDay +
                ", prescriptionAmountPerBag=" + prescriptionAmountPerBag +
                ", prescriptionAmountPerDose=" + prescriptionAmountPerDose +
                '}';
    }

    /**
     * Boxes the int into the Integer field; overload resolution picks this one when the argument's
     * static type is int, e.g. setUsrAge(30).
     */
    public void setUsrAge(int usrAge) {
        this.usrAge = usrAge;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException here; an Integer
     * variable picks this overload over the int one.
     */
    public void setUsrSex(Integer usrSex) {
        this.usrSex = usrSex;
    }

    /**
     * Declared after the methods; Java allows this, and the getter and setter above use it as
     * usual.
     */
    private String returnSchedulingDate;
}
