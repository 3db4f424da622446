/*
 * One row of a registration prescription record: creation time, diagnosis, medicine price,
 * prescription id and type, plus the patient's name, phone, age and sex. Setters store values as
 * given, with no conversion or checks, and createDatetime stays text rather than being parsed into
 * a date type.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 挂号开处方
 */
public class RegisterPrescripRecordVO {

    /**
     * createDatetime : 2018-09-25 22:29:25
     * diagnosis : 感冒
     * medicinePrice : 150
     * patientAge : 25
     * patientSex : 2
     * prescriptionId : e4a81a8080404d33836f5e9ae66c7b4c
     * prescriptionType : 2
     */

    private String createDatetime;
    private String diagnosis;//中医诊断
    /**
     * A whole-number int, so no fractional price can be held, and this class states no unit.
     */
    private int medicinePrice;//药品价格
    /**
     * Age and sex are ints and read as 0 when never set.
     */
    private int patientAge;//	患者年龄
    private String patientName;//患者姓名
    private String patientPhone;//患者联系方式
    /**
     * Going by RegisterPatientBean's comment, 2 is male and 1 is female.
     */
    private int patientSex;//sex
    /**
     * Identifier held as text, not as a number.
     */
    private String prescriptionId;//处方id
    private int prescriptionType;//处方类型 2:线上 3:门店

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public int getMedicinePrice() {
        return medicinePrice;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setMedicinePrice(int medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }
}
