/*
 * Holds one diagnosis record: patient identity, age split into years and months, visit date,
 * illness, diagnosis, note, a level tag, attached images and prescriptions, and local-storage
 * markers. Values are only set and read through plain accessors, and nothing is validated or
 * derived. It is Serializable without a declared serialVersionUID, so the runtime computes one
 * from the class shape, and any change to its members alters it.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个诊断单
 */
public class MedicalRecordInfoVO implements Serializable {

    private String comment;            //医生点评
    private String medicalRecordId;  // 病例ID
    private String medicalRecordGroupId;
    private String userId;          //用户ID
    private String userName;        //用户姓名
    /**
     * Age is kept as two nullable Integers that the class never combines or normalises, so a
     * caller that sets 1 year and 14 months gets exactly 1 and 14 back.
     */
    private Integer userAgeYear; //用户年龄（年）
    private Integer userAgeMonth;//用户年龄（月）
    private Integer userSex;        //用户性别
    private String userPhone;       //用户联系方式
    /**
     * A primitive long, so a record with no date set reads 0; the unit is whatever the setter's
     * caller supplies.
     */
    private long diagnosisDate;           //就诊日期
    private String illness;
    private String diagnosis;
    private String note;
    /**
     * An Integer, so null means no level was set; the codes are not interpreted here.
     */
    private Integer level; //诊断标签
    /**
     * Both lists stay null until their setters run. The getters return the stored list objects, so
     * callers share them and can modify them.
     */
    private List<MedicalRecordImageVO> images;
    private List<CommonlyPrescriptionVO> commonlyPrescriptions;

    /**
     * The explicit false matches the primitive default. The accessor pair isFromLocal/setFromLocal
     * gives the bean property name fromLocal.
     */
    private boolean  isFromLocal=false; //本地存入标记
    /**
     * A plain int that reads 0 when unset, and it has no entry in toString, so it never shows in
     * that output.
     */
    private int hospitalId;

    public String getComment() {
        return comment;
    }

    public List<CommonlyPrescriptionVO> getCommonlyPrescriptions() {
        return commonlyPrescriptions;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public long getDiagnosisDate() {
        return diagnosisDate;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    /**
     * An ordinary field even though it sits among the getters. It is a Long, so it stays null
     * until setId is called, and it is separate from the String medicalRecordId.
     */
    private Long id;              // 病例在本地的id


    public Long getId() {
        return id;
    }

    public String getIllness() {
        return illness;
    }

    public List<MedicalRecordImageVO> getImages() {
        return images;
    }

    public Integer getLevel() {
        return level;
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

    public boolean isFromLocal() {
        return isFromLocal;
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

    public void setDiagnosisDate(long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setImages(List<MedicalRecordImageVO> images) {
        this.images = images;
    }

    public void setLevel(Integer level) {
        this.level = level;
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
     * Concatenates every field except hospitalId, printing null fields as the text null. Fields
     * added to the class appear here only if they are added by hand.
     */
    @Override
    public String toString() {
        return "MedicalRecordInfoVO{" +
                "comment='" + comment + '\'' +
                ", medicalRecordId='" + medicalRecordId + '\'' +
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
                ", note='" + note + '\'' +
                ", level=" + level +
                ", images=" + images +
                ", commonlyPrescriptions=" + commonlyPrescriptions +
                ", isFromLocal=" + isFromLocal +
                ", id=" + id +
                '}';
    }
}
