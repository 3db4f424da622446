/*
 * Holds the free-text clinical notes of one registration: present illness, diagnosis, palpation
 * findings, past history and the patient's own account. All five fields are plain strings with
 * matching getters and setters and no checks, so any of them may be null or empty.
 * RegisterOrderBean carries the same five names alongside patient and slot data.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 挂号详情
 */

public class RegisterDetailBean {


    /**
     * currentSituation : 12
     * doctorDiagnosis : 12
     * doctorPalpation : 12
     * pastSituation : 12
     * patientDescription : 12
     */

    private String currentSituation;//现病史
    private String doctorDiagnosis;//中医诊断
    /**
     * Palpation notes, stored exactly as given, like the other four fields.
     */
    private String doctorPalpation;
    private String pastSituation;//既往
    private String patientDescription;//病情描述

    public String getCurrentSituation() {
        return currentSituation;
    }

    public String getDoctorDiagnosis() {
        return doctorDiagnosis;
    }

    public String getDoctorPalpation() {
        return doctorPalpation;
    }

    public String getPastSituation() {
        return pastSituation;
    }

    public String getPatientDescription() {
        return patientDescription;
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

    public void setPastSituation(String pastSituation) {
        this.pastSituation = pastSituation;
    }

    public void setPatientDescription(String patientDescription) {
        this.patientDescription = patientDescription;
    }
}
