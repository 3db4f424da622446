/*
 * Gathers what one registration order needs: the five clinical note fields also found in
 * RegisterDetailBean, the patient's name, phone, age and sex, the schedule slot id and the store
 * id. Each field has a getter and a setter that store the value unchanged, with no validation.
 */
package com.lannorix.tcmmgr.bean;

public class RegisterOrderBean {


    /**
     * currentSituation :
     * doctorDiagnosis :
     * doctorPalpation :
     * doctorRegistrationId : 5228
     * pastSituation : xxxx
     * patientAge : 0
     * patientDescription :
     * patientName : xxxx
     * patientPhone : 1xxxxxxx
     * patientSex : 1
     * storeId : aaaaaaxx
     */

    private String currentSituation;//现病史
    private String doctorDiagnosis;//中医诊断
    private String doctorPalpation;
    /**
     * Matches ScheduleBean.doctorRegistrationId in name and int type, so a chosen schedule entry
     * can be copied straight in; it reads 0 until set.
     */
    private int doctorRegistrationId;
    private String pastSituation;//既往
    /**
     * Age and sex are ints, so an unset value reads as 0 rather than null, and code cannot tell an
     * unknown age from 0.
     */
    private int patientAge;
    private String patientDescription;
    private String patientName;
    /**
     * Phone is kept as a string, which keeps leading zeros and any non-digit characters as
     * entered.
     */
    private String patientPhone;
    /**
     * Sex code; RegisterPatientBean documents 2 as male and 1 as female.
     */
    private int patientSex;
    /**
     * Store identifier as a string; ScheduleBean carries a storeId of the same type.
     */
    private String storeId;

    public String getCurrentSituation() {
        return currentSituation;
    }

    public String getDoctorDiagnosis() {
        return doctorDiagnosis;
    }

    public String getDoctorPalpation() {
        return doctorPalpation;
    }

    public int getDoctorRegistrationId() {
        return doctorRegistrationId;
    }

    public String getPastSituation() {
        return pastSituation;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientDescription() {
        return patientDescription;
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

    public String getStoreId() {
        return storeId;
    }

    public void setCurrentSituation(String currentSituation) {
        this.currentSituation = currentSituation;
    }

    public void setDoctorDiagnosis(String doctorDiagnosis) {
        this.doctorDiagnosis = doctorDiagnosis;
    }

    public void setDoctorPalpation(String doctorPalpation) {
        this.doctorPalpation = doctorPalpation;
    }

    public void setDoctorRegistrationId(int doctorRegistrationId) {
        this.doctorRegistrationId = doctorRegistrationId;
    }

    public void setPastSituation(String pastSituation) {
        this.pastSituation = pastSituation;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientDescription(String patientDescription) {
        this.patientDescription = patientDescription;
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
