/*
 * Holds one picture record tied to an edited diagnosis and a medical record: its type, remote URL
 * and file name, local path, upload flag and a creation timestamp. It is a plain mutable bean with
 * no logic beyond getters, setters and toString. It implements Serializable, so whole instances
 * can pass through Java serialization. Every field is a boxed type and may be null.
 */
package greendao;

import java.io.Serializable;

public class ConsiliaEditDiseasePicVO implements Serializable{
    /**会诊创建时间戳*/
    private Long consiliaCreateTimeStamp;
    /**
     * Left null by the no-argument constructor; set it through setId or one of the id
     * constructors.
     */
    private Long id;
    /**编辑的诊断id*/
    private Long consiliaEditDiagnosisId;
    /**病历id*/
    private String medicalRecordId;
    /**图片类型*/
    private Integer picType;
    /**图片url*/
    private String picUrl;
    /**图片url_fileName*/
    private String picUrlFileName;
    /**图片localPath*/
    private String picLocalPath;
    /**是否上传完成*/
    private Boolean isUploaded;

    public ConsiliaEditDiseasePicVO() {
    }

    public Long getConsiliaCreateTimeStamp() {
        return consiliaCreateTimeStamp;
    }

    public Long getConsiliaEditDiagnosisId() {
        return consiliaEditDiagnosisId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns a Boolean that may be null, so a caller that unboxes it in a condition gets a
     * NullPointerException when no upload state has been set.
     */
    public Boolean getIsUploaded() {
        return isUploaded;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public Integer getPicType() {
        return picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlFileName() {
        return picUrlFileName;
    }

    public void setConsiliaCreateTimeStamp(Long consiliaCreateTimeStamp) {
        this.consiliaCreateTimeStamp = consiliaCreateTimeStamp;
    }

    public void setConsiliaEditDiagnosisId(Long consiliaEditDiagnosisId) {
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploaded(Boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }

    public void setPicType(Integer picType) {
        this.picType = picType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlFileName(String picUrlFileName) {
        this.picUrlFileName = picUrlFileName;
    }

    @Override
    public String toString() {
        return "ConsiliaEditDiseasePicVO{" +
                "consiliaCreateTimeStamp=" + consiliaCreateTimeStamp +
                ", id=" + id +
                ", consiliaEditDiagnosisId=" + consiliaEditDiagnosisId +
                ", medicalRecordId='" + medicalRecordId + '\'' +
                ", picType=" + picType +
                ", picUrl='" + picUrl + '\'' +
                ", picLocalPath='" + picLocalPath + '\'' +
                ", isUploaded=" + isUploaded +
                '}';
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public ConsiliaEditDiseasePicVO(Long id) {
        this.id = id;
    }

    /**
     * Parameters run id first and consiliaCreateTimeStamp last, an order different from the field
     * declarations, so positional callers must follow this signature rather than the field list.
     */
    public ConsiliaEditDiseasePicVO(Long id, Long consiliaEditDiagnosisId, String medicalRecordId, Integer picType, String picUrl, String picUrlFileName, String picLocalPath, Boolean isUploaded, Long consiliaCreateTimeStamp) {
        this.id = id;
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
        this.medicalRecordId = medicalRecordId;
        this.picType = picType;
        this.picUrl = picUrl;
        this.picUrlFileName = picUrlFileName;
        this.picLocalPath = picLocalPath;
        this.isUploaded = isUploaded;
        this.consiliaCreateTimeStamp = consiliaCreateTimeStamp;
    }
}
