/*
 * Carries one edited medical record: record and group ids, patient identity, age and phone,
 * diagnosis text, images, and the prescriptions written for it. Images are
 * ConsiliaEditDiagnosisPicServerVO items and prescriptions are CommonlyPrescriptionVO items, each
 * holding its own list of medicine lines, so one object holds the whole record tree. Every field
 * is a reference type, so any unset field reads null rather than 0. The accessors do no checking
 * or copying.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsiliaEditDiagnosisServerVO implements Serializable {
    private String medicalRecordId;//病历ID
    private String medicalRecordGroupId;//诊疗记录组ID
    private String userId;//患者用户ID
    private String userName;//姓名 指用户真实姓名
    private Integer userAgeYear;//年龄 岁
    private Integer userAgeMonth;//月数 岁下的月数
    private Integer userSex;//性别
    private String userPhone;//手机号码
    /**
     * Boxed Long, so it may be null when no date was given; nothing in this class converts or
     * checks it.
     */
    private Long diagnosisDate;
    private String illness;
    private String diagnosis;
    private String comment;
    private String note;
    /**
     * Each entry is a full CommonlyPrescriptionVO with its own medicine list, not just an id.
     */
    private List<CommonlyPrescriptionVO> commonlyPrescriptions;

    public String getComment() {
        return comment;
    }

    public List<CommonlyPrescriptionVO> getCommonlyPrescriptions() {
        return commonlyPrescriptions;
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

    /**
     * Returns the images field declared further down, after the setters; the concrete ArrayList
     * type here and in setImages means callers must pass an ArrayList, not any List.
     */
    public ArrayList<ConsiliaEditDiagnosisPicServerVO> getImages() {
        return images;
    }

    public String getMedicalRecordGroupId() {
        return medicalRecordGroupId;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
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

    public String getUserId() {
        return userId;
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommonlyPrescriptions(List<CommonlyPrescriptionVO> commonlyPrescriptions) {
        this.commonlyPrescriptions = commonlyPrescriptions;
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

    public void setImages(ArrayList<ConsiliaEditDiagnosisPicServerVO> images) {
        this.images = images;
    }

    public void setMedicalRecordGroupId(String medicalRecordGroupId) {
        this.medicalRecordGroupId = medicalRecordGroupId;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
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

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Declared after the accessors that use it; Java allows this because instance fields are
     * visible throughout the class regardless of position.
     */
    private ArrayList<ConsiliaEditDiagnosisPicServerVO> images;

    @Override
    public String toString() {
        // images and commonlyPrescriptions print through their lists' toString, which prints each
        // nested bean, so the output grows with the number of images, prescriptions and medicine
        // lines.
        return "ConsiliaEditDiagnosisServerVO{" +
                "medicalRecordId='" + medicalRecordId + '\'' +
                ", medicalRecordGroupId='" + medicalRecordGroupId + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAgeYear=" + userAgeYear +
                ", userAgeMonth=" + userAgeMonth +
                ", userSex=" + userSex +
                ", userPhone='" + userPhone + '\'' +
                ", diagnosisDate=" + diagnosisDate +
                ", illness='" + illness + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", comment='" + comment + '\'' +
                ", note='" + note + '\'' +
                ", images=" + images +
                ", commonlyPrescriptions=" + commonlyPrescriptions +
                '}';
    }
}
