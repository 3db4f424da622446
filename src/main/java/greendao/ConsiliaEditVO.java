/*
 * Carries one record's data: identifiers for a medical record, its group, a doctor and a hospital,
 * a cover image URL, a diagnosis text with two Long timestamps, patient details, and two Boolean
 * flags named for deletion and syncing. ConsiliaEditVODao in this package moves the seventeen
 * scalar fields between this object and a SQLite row. It builds instances through the full
 * constructor when reading and takes values from the getters when writing. The list of
 * ConsiliaEditDiagnosisVO items lives only in memory, because the DAO neither binds nor reads it.
 * Every scalar field is a wrapper type, so null stands for an SQL NULL column.
 */
package greendao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity mapped to table "CONSILIA_EDIT_VO".
 */
public class ConsiliaEditVO implements Serializable{

    /**
     * Primary key, null on a new object until the DAO inserts the row and writes the SQLite row id
     * back through updateKeyAfterInsert.
     */
    private Long id;
    private String medicalRecordGroupId;
    private String medicalRecordId;
    private String coverImageUrl;
    private String doctorId;
    /**
     * Both flags are tri-state: the DAO stores true as 1 and false as 0 and leaves null as NULL,
     * which reads back as null rather than false.
     */
    private Boolean isDeleted;
    private Boolean isNeedSync;
    private String diagnosis;
    /**
     * Both timestamps are plain Long values kept in INTEGER columns; no unit or time zone is
     * attached here, so readers and writers must agree on one.
     */
    private Long diagnosisDate;
    private Long consiliaGenerateDate;
    private String userId;
    private String userName;
    /**
     * Age is split into separate year and month parts; nothing here normalises them, so a month
     * value of 14 is stored and returned as 14.
     */
    private Integer userAgeYear;
    private Integer userAgeMonth;
    /**
     * Raw Integer code; this class defines no mapping from its values to meanings.
     */
    private Integer userSex;
    private String userPhone;
    private Integer hospitalId;

    /**
     * Starts as an empty ArrayList so the getter returns a list even when nothing was set, though
     * the setter can replace it with null; ConsiliaEditVODao does not persist it, so it is empty
     * on every entity the DAO reads.
     */
    private List<ConsiliaEditDiagnosisVO> consiliaEditDiagnosisVOs = new ArrayList<ConsiliaEditDiagnosisVO>();

    /**
     * Leaves every scalar field null and the diagnosis list empty.
     */
    public ConsiliaEditVO() {
    }

    public ConsiliaEditVO(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column ordinals 0 to 16 in ConsiliaEditVODao.Properties, and
     * readEntity passes values positionally, so reordering parameters here without changing the
     * DAO would put values into the wrong fields; the diagnosis list is not a parameter and keeps
     * its empty default.
     */
    public ConsiliaEditVO(Long id, String medicalRecordGroupId, String medicalRecordId, String coverImageUrl, String doctorId, Boolean isDeleted, Boolean isNeedSync, String diagnosis, Long diagnosisDate, Long consiliaGenerateDate, String userId, String userName, Integer userAgeYear, Integer userAgeMonth, Integer userSex, String userPhone, Integer hospitalId) {
        this.id = id;
        this.medicalRecordGroupId = medicalRecordGroupId;
        this.medicalRecordId = medicalRecordId;
        this.coverImageUrl = coverImageUrl;
        this.doctorId = doctorId;
        this.isDeleted = isDeleted;
        this.isNeedSync = isNeedSync;
        this.diagnosis = diagnosis;
        this.diagnosisDate = diagnosisDate;
        this.consiliaGenerateDate = consiliaGenerateDate;
        this.userId = userId;
        this.userName = userName;
        this.userAgeYear = userAgeYear;
        this.userAgeMonth = userAgeMonth;
        this.userSex = userSex;
        this.userPhone = userPhone;
        this.hospitalId = hospitalId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMedicalRecordGroupId() {
        return medicalRecordGroupId;
    }

    public void setMedicalRecordGroupId(String medicalRecordGroupId) {
        this.medicalRecordGroupId = medicalRecordGroupId;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Boolean getIsNeedSync() {
        return isNeedSync;
    }

    public void setIsNeedSync(Boolean isNeedSync) {
        this.isNeedSync = isNeedSync;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public Long getDiagnosisDate() {
        return diagnosisDate;
    }

    public void setDiagnosisDate(Long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public Long getConsiliaGenerateDate() {
        return consiliaGenerateDate;
    }

    public void setConsiliaGenerateDate(Long consiliaGenerateDate) {
        this.consiliaGenerateDate = consiliaGenerateDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getUserAgeYear() {
        return userAgeYear;
    }

    public void setUserAgeYear(Integer userAgeYear) {
        this.userAgeYear = userAgeYear;
    }

    public Integer getUserAgeMonth() {
        return userAgeMonth;
    }

    public void setUserAgeMonth(Integer userAgeMonth) {
        this.userAgeMonth = userAgeMonth;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's state.
     */
    public List<ConsiliaEditDiagnosisVO> getConsiliaEditDiagnosisVOs() {
        return consiliaEditDiagnosisVOs;
    }

    /**
     * Stores the caller's list reference as is, so later changes through either reference are seen
     * by both.
     */
    public void setConsiliaEditDiagnosisVOs(List<ConsiliaEditDiagnosisVO> consiliaEditDiagnosisVOs) {
        this.consiliaEditDiagnosisVOs = consiliaEditDiagnosisVOs;
    }

    @Override
    public String toString() {
        // Quotes String fields, prints wrapper fields bare and prints the diagnosis list through
        // the list's own toString; the output includes the patient's name and phone.
        return "ConsiliaEditVO{" +
                "id=" + id +
                ", medicalRecordGroupId='" + medicalRecordGroupId + '\'' +
                ", medicalRecordId='" + medicalRecordId + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", isDeleted=" + isDeleted +
                ", isNeedSync=" + isNeedSync +
                ", diagnosis='" + diagnosis + '\'' +
                ", diagnosisDate=" + diagnosisDate +
                ", consiliaGenerateDate=" + consiliaGenerateDate +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAgeYear=" + userAgeYear +
                ", userAgeMonth=" + userAgeMonth +
                ", userSex=" + userSex +
                ", userPhone='" + userPhone + '\'' +
                ", consiliaEditDiagnosisVOs=" + consiliaEditDiagnosisVOs +
                '}';
    }
}
