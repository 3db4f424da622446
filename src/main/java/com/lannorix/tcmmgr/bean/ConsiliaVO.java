/*
 * Holds a medical record's content: illness, diagnosis, comment, note, date, patient details, a
 * group id, images and a list of e-prescription id strings. Fields are package-private with plain
 * getters and setters. No toString, equals or hashCode is defined, so comparisons use object
 * identity and printing uses Object's default form. Images use ConsiliaPicsVO, which exposes only
 * an image name.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsiliaVO implements Serializable {
    String illness;
    String diagnosis;
    String comment;
    String note;
    Long diagnosisDate;
    Integer userAgeYear;
    Integer userAgeMonth;
    Integer userSex;
    String userPhone;
    String userName;
    /**
     * An Integer here, while ConsiliaListVO and ConsiliaEditDiagnosisServerVO hold the group id as
     * a String, so moving a value between them needs a conversion, and parsing fails for
     * non-numeric text.
     */
    Integer medicalRecordGroupId;
    ArrayList<ConsiliaPicsVO> images;
    /**
     * Prescriptions are referenced here by id strings only, whereas ConsiliaEditDiagnosisServerVO
     * nests full prescription objects.
     */
    ArrayList<String> ePrescriptionIds;

    public String getComment() {
        return comment;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Long getDiagnosisDate() {
        return diagnosisDate;
    }

    public String getIllness() {
        return illness;
    }

    public ArrayList<ConsiliaPicsVO> getImages() {
        return images;
    }

    public Integer getMedicalRecordGroupId() {
        return medicalRecordGroupId;
    }

    public String getNote() {
        return note;
    }

    public Integer getUserAgeMonth() {
        return userAgeMonth;
    }

    public Integer getUserAgeYear() {
        return userAgeYear;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public Integer getUserSex() {
        return userSex;
    }

    /**
     * The getter and setter names keep the field's lowercase 'e' directly after get and set.
     */
    public ArrayList<String> getePrescriptionIds() {
        return ePrescriptionIds;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDiagnosisDate(Long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setImages(ArrayList<ConsiliaPicsVO> images) {
        this.images = images;
    }

    public void setMedicalRecordGroupId(Integer medicalRecordGroupId) {
        this.medicalRecordGroupId = medicalRecordGroupId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUserAgeMonth(Integer userAgeMonth) {
        this.userAgeMonth = userAgeMonth;
    }

    public void setUserAgeYear(Integer userAgeYear) {
        this.userAgeYear = userAgeYear;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }
    public void setePrescriptionIds(ArrayList<String> ePrescriptionIds) {
        this.ePrescriptionIds = ePrescriptionIds;
    }

}
