/*
 * Holds one row of a medical record list: ids, cover image URL, patient, diagnosis, dates, a local
 * id, sync flags and a hospital id. equals and hashCode use medicalRecordGroupId alone, so
 * hash-based collections treat all entries with the same group id as one, whatever the other
 * fields hold. The date setters take primitive longs while the getters return Long, so a date can
 * only read null until it is first set.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class ConsiliaListVO implements Serializable {
    private String medicalRecordId;
    private String medicalRecordGroupId;
    private String coverImageUrl;
    private String userId;
    private String userName;
    private String diagnosis;
    private Long createDate;
    private Long diagnosisDate;
    private Long id;
    /**
     * Boxed Boolean, so it has three states (null, true, false), while isSync below is a primitive
     * and starts as false.
     */
    private Boolean isNeedSync;
    private boolean isSync;
    private int hospitalId;


    /**
     * Rows with different medicalRecordId but the same medicalRecordGroupId are equal; for
     * example, group "g1" with record "r1" equals group "g1" with record "r2". Two rows whose
     * group ids are both null are also equal. The check uses instanceof, so a subclass instance
     * can compare equal to a ConsiliaListVO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ConsiliaListVO)) {
            return false;
        }

        ConsiliaListVO consiliaListVO = (ConsiliaListVO) o;

        return medicalRecordGroupId != null ? medicalRecordGroupId.equals(consiliaListVO.medicalRecordGroupId) : consiliaListVO.medicalRecordGroupId == null;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null group id hashes to 0, otherwise the String hash is
        // used, so equal objects always share a hash.
        return medicalRecordGroupId != null ? medicalRecordGroupId.hashCode() : 0;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    /**
     * Returns the Long itself, as getDiagnosisDate does, so a date never set reads null.
     */
    public Long getCreateDate() {
        return createDate;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Long getDiagnosisDate() {
        return diagnosisDate;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public Long getId() {
        return id;
    }

    public String getMedicalRecordGroupId() {
        return medicalRecordGroupId;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    /**
     * The getter and setter names drop the field's "is" prefix; the Boolean is returned as stored
     * and may be null.
     */
    public Boolean getNeedSync() {
        return isNeedSync;
    }

    public boolean getSync() {
        return isSync;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    /**
     * Takes a primitive long that is autoboxed on assignment, so a set date is never null. Passing
     * a null Long here throws NullPointerException during unboxing.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * Like setCreateDate, the value is autoboxed, so once set, diagnosisDate cannot go back to
     * null through this setter.
     */
    public void setDiagnosisDate(long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMedicalRecordGroupId(String medicalRecordGroupId) {
        this.medicalRecordGroupId = medicalRecordGroupId;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setNeedSync(Boolean needSync) {
        isNeedSync = needSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "ConsiliaListVO{" +
                "medicalRecordId='" + medicalRecordId + '\'' +
                ", medicalRecordGroupId='" + medicalRecordGroupId + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", createDate=" + createDate +
                ", diagnosisDate=" + diagnosisDate +
                ", id=" + id +
                ", isNeedSync=" + isNeedSync +
                ", isSync=" + isSync +
                '}';
    }
}
