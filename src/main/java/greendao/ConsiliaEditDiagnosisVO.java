/*
 * Holds one editable diagnosis record as a plain serializable value object with no database or
 * framework logic of its own. It carries patient, doctor and diagnosis fields plus three child
 * lists for pictures, prescriptions and common prescriptions. Callers fill it through a
 * constructor or setters and read it back through getters, and no method checks or changes a value
 * on the way. Getters and setters for the three lists pass the list reference itself, so the
 * object and its caller share the same list.
 */
package greendao;

import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, the three lists included, so
 * serializing an instance needs every element in those lists to be serializable as well.
 */
public class ConsiliaEditDiagnosisVO implements Serializable{

    /**
     * 说明
     */
    private String comment;

    /**
     * Every scalar field uses a boxed type, so each one can be null, and all of them start as null
     * until a constructor or setter sets them.
     */
    private Long id;
    private Long consiliaEditId;
    private String medicalRecordId;
    private String medicalRecordGroupId;
    private String doctorId;
    /**
     * Both flags are nullable Booleans, so null is a third state apart from false, and unboxing a
     * null value into a boolean throws a NullPointerException.
     */
    private Boolean isDeleted;
    private Boolean isNeedSync;
    private String userId;
    private String userName;
    /**
     * Age is held as two separate nullable counts, years and months, and nothing here checks how
     * they relate to each other.
     */
    private Integer userAgeYear;
    private Integer userAgeMonth;
    private Integer userSex;
    private String userPhone;
    private Long diagnosisDate;
    private Long diagnosisGenerateDate;
    private String illness;
    private String diagnosis;
    private String note;
    private Integer hospitalId;

    /**
     * 诊截图
     */
    List<ConsiliaEditDiseasePicVO> diseasePicVOs = new ArrayList<>();

    /**
     * 处方
     */
    List<ConsiliaEditPrescriptionVO> consiliaEditPicPrescriptionVOs = new ArrayList<>();

    /**
     * 常用处方
     */
    List<CommonlyPrescriptionVO> commonlyPrescriptions = new ArrayList<>();

    /**
     * The no-argument constructor sets no scalar field, but the field initializers still give all
     * three lists a fresh empty ArrayList, so they start empty rather than null.
     */
    public ConsiliaEditDiagnosisVO() {
    }

    /**
     * Only the id is set, and the three lists keep their empty initial values.
     */
    public ConsiliaEditDiagnosisVO(Long id) {
        this.id = id;
    }

    /**
     * The comment parameter sits between diagnosis and note, not first as in the field order, so
     * positional callers must follow this signature. The lists are not parameters and stay empty.
     */
    public ConsiliaEditDiagnosisVO(Long id, Long consiliaEditId, String medicalRecordId, String medicalRecordGroupId, String doctorId, Boolean isDeleted, Boolean isNeedSync, String userId, String userName, Integer userAgeYear, Integer userAgeMonth, Integer userSex, String userPhone, Long diagnosisDate, Long diagnosisGenerateDate, String illness, String diagnosis, String comment, String note, Integer hospitalId) {
        this.id = id;
        this.consiliaEditId = consiliaEditId;
        this.medicalRecordId = medicalRecordId;
        this.medicalRecordGroupId = medicalRecordGroupId;
        this.doctorId = doctorId;
        this.isDeleted = isDeleted;
        this.isNeedSync = isNeedSync;
        this.userId = userId;
        this.userName = userName;
        this.userAgeYear = userAgeYear;
        this.userAgeMonth = userAgeMonth;
        this.userSex = userSex;
        this.userPhone = userPhone;
        this.diagnosisDate = diagnosisDate;
        this.diagnosisGenerateDate = diagnosisGenerateDate;
        this.illness = illness;
        this.diagnosis = diagnosis;
        this.comment = comment;
        this.note = note;
        this.hospitalId = hospitalId;
    }

    public String getComment() {
        return comment;
    }

    /**
     * This returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object. It returns null if null was passed to the setter.
     */
    public List<CommonlyPrescriptionVO> getCommonlyPrescriptions() {
        return commonlyPrescriptions;
    }

    public Long getConsiliaEditId() {
        return consiliaEditId;
    }

    public List<ConsiliaEditPrescriptionVO> getConsiliaEditPicPrescriptionVOs() {
        return consiliaEditPicPrescriptionVOs;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Long getDiagnosisDate() {
        return diagnosisDate;
    }

    public Long getDiagnosisGenerateDate() {
        return diagnosisGenerateDate;
    }

    public List<ConsiliaEditDiseasePicVO> getDiseasePicVOs() {
        return diseasePicVOs;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Long getId() {
        return id;
    }

    public String getIllness() {
        return illness;
    }

    /**
     * The raw Boolean is returned and may be null, so a caller that unboxes it needs a null check.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public Boolean getIsNeedSync() {
        return isNeedSync;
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

    /**
     * The given reference is stored as is, so later changes to the caller's list show up here, and
     * passing null replaces the empty default with null.
     */
    public void setCommonlyPrescriptions(List<CommonlyPrescriptionVO> commonlyPrescriptions) {
        this.commonlyPrescriptions = commonlyPrescriptions;
    }

    public void setConsiliaEditId(Long consiliaEditId) {
        this.consiliaEditId = consiliaEditId;
    }

    public void setConsiliaEditPicPrescriptionVOs(List<ConsiliaEditPrescriptionVO> consiliaEditPicPrescriptionVOs) {
        this.consiliaEditPicPrescriptionVOs = consiliaEditPicPrescriptionVOs;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDiagnosisDate(Long diagnosisDate) {
        this.diagnosisDate = diagnosisDate;
    }

    public void setDiagnosisGenerateDate(Long diagnosisGenerateDate) {
        this.diagnosisGenerateDate = diagnosisGenerateDate;
    }

    public void setDiseasePicVOs(List<ConsiliaEditDiseasePicVO> diseasePicVOs) {
        this.diseasePicVOs = diseasePicVOs;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsNeedSync(Boolean isNeedSync) {
        this.isNeedSync = isNeedSync;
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


    @Override
    public String toString() {
        // Every field and all three lists are joined into one string, where each list prints
        // through its own toString and any null field prints as the text null.
        return "ConsiliaEditDiagnosisVO{" +
                "comment='" + comment + '\'' +
                ", id=" + id +
                ", consiliaEditId=" + consiliaEditId +
                ", medicalRecordId='" + medicalRecordId + '\'' +
                ", medicalRecordGroupId='" + medicalRecordGroupId + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", isDeleted=" + isDeleted +
                ", isNeedSync=" + isNeedSync +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAgeYear=" + userAgeYear +
                ", userAgeMonth=" + userAgeMonth +
                ", userSex=" + userSex +
                ", userPhone='" + userPhone + '\'' +
                ", diagnosisDate=" + diagnosisDate +
                ", diagnosisGenerateDate=" + diagnosisGenerateDate +
                ", illness='" + illness + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", note='" + note + '\'' +
                ", diseasePicVOs=" + diseasePicVOs +
                ", consiliaEditPicPrescriptionVOs=" + consiliaEditPicPrescriptionVOs +
                ", commonlyPrescriptions=" + commonlyPrescriptions +
                '}';
    }
}
