/*
 * Holds one prescription attached to an edited diagnosis record, as a Serializable bean.
 * ConsiliaEditPrescriptionVODao persists ten of its fields through the ten-argument constructor
 * and the matching getters and setters. The public fields newElePrescription and prescriptionVO
 * are not in that constructor or in the DAO's columns, so they live only in memory and start as
 * null on every object the DAO loads. Java serialization does write them, so their element types
 * must be Serializable for that to succeed.
 */
package greendao;

import com.lannorix.tcmmgr.bean.PrescriptionInfo;
import com.lannorix.tcmmgr.bean.PrescriptionVO;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsiliaEditPrescriptionVO implements Serializable{

    /**
     * id
     */
    private Long id;
    /**
     * 单据id
     */
    private Long consiliaEditDiagnosisId;
    /**
     * 病历id
     */
    private String medicalRecordId;
    /**
     * 处方类型。
     */
    private Integer consiliaEditPresType;

    /**
     * 处方id。
     */
    private String prescriptionId;

    /**
     * 图片处方地址。
     */
    private String libPicPrescriptionUrl;

    /**
     * 图片处方的名。
     */
    private String libPicPrescriptionImageName;

    /**
     * 新图片处方。
     */
    private String newPicPrescription;

    /**
     * 是否已经上传服务器。是指新处方
     */
    private Boolean isNewPrescriptionUploaded;

    /**
     * 电子处方。是指新处方
     */
    public ArrayList<PrescriptionInfo.PrescriptionMedicinesBean> newElePrescription;

    /**
     * This field is not persisted by ConsiliaEditPrescriptionVODao and is reached only through
     * direct field access or the accessors below.
     */
    public PrescriptionVO prescriptionVO;

    /**
     * 创建时间戳
     */
    private Long consiliaCreateTimeStamp;


    /**
     * Leaves every field null; the DAO itself builds objects with the ten-argument constructor.
     */
    public ConsiliaEditPrescriptionVO() {
    }

    public ConsiliaEditPrescriptionVO(Long id) {
        this.id = id;
    }

    /**
     * The parameter order must match the column positions 0 to 9 used by
     * ConsiliaEditPrescriptionVODao.readEntity. Swapping two parameters of the same type, such as
     * two Strings, still compiles but loads values into the wrong fields.
     */
    public ConsiliaEditPrescriptionVO(Long id, Long consiliaEditDiagnosisId, String medicalRecordId, Integer consiliaEditPresType, String prescriptionId, String libPicPrescriptionUrl, String libPicPrescriptionImageName, String newPicPrescription, Boolean isNewPrescriptionUploaded, Long consiliaCreateTimeStamp) {
        this.id = id;
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
        this.medicalRecordId = medicalRecordId;
        this.consiliaEditPresType = consiliaEditPresType;
        this.prescriptionId = prescriptionId;
        this.libPicPrescriptionUrl = libPicPrescriptionUrl;
        this.libPicPrescriptionImageName = libPicPrescriptionImageName;
        this.newPicPrescription = newPicPrescription;
        this.isNewPrescriptionUploaded = isNewPrescriptionUploaded;
        this.consiliaCreateTimeStamp = consiliaCreateTimeStamp;
    }

    /**
     * May be null; the DAO writes null as a NULL column.
     */
    public Long getConsiliaCreateTimeStamp() {
        return consiliaCreateTimeStamp;
    }

    public Long getConsiliaEditDiagnosisId() {
        return consiliaEditDiagnosisId;
    }

    public Integer getConsiliaEditPresType() {
        return consiliaEditPresType;
    }


    public Long getId() {
        return id;
    }

    /**
     * A null result means the state was never set; unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getIsNewPrescriptionUploaded() {
        return isNewPrescriptionUploaded;
    }

    public String getLibPicPrescriptionImageName() {
        return libPicPrescriptionImageName;
    }

    public String getLibPicPrescriptionUrl() {
        return libPicPrescriptionUrl;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object's list.
     */
    public ArrayList<PrescriptionInfo.PrescriptionMedicinesBean> getNewElePrescription() {
        return newElePrescription;
    }

    public String getNewPicPrescription() {
        return newPicPrescription;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Returns the in-memory object only; nothing loaded from the database sets it.
     */
    public PrescriptionVO getPrescriptionVO() {
        return prescriptionVO;
    }

    public void setConsiliaCreateTimeStamp(Long consiliaCreateTimeStamp) {
        this.consiliaCreateTimeStamp = consiliaCreateTimeStamp;
    }

    public void setConsiliaEditDiagnosisId(Long consiliaEditDiagnosisId) {
        this.consiliaEditDiagnosisId = consiliaEditDiagnosisId;
    }

    public void setConsiliaEditPresType(Integer consiliaEditPresType) {
        this.consiliaEditPresType = consiliaEditPresType;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setIsNewPrescriptionUploaded(Boolean isNewPrescriptionUploaded) {
        this.isNewPrescriptionUploaded = isNewPrescriptionUploaded;
    }

    public void setLibPicPrescriptionImageName(String libPicPrescriptionImageName) {
        this.libPicPrescriptionImageName = libPicPrescriptionImageName;
    }

    public void setLibPicPrescriptionUrl(String libPicPrescriptionUrl) {
        this.libPicPrescriptionUrl = libPicPrescriptionUrl;
    }

    public void setMedicalRecordId(String medicalRecordId) {
        this.medicalRecordId = medicalRecordId;
    }

    /**
     * Keeps the caller's list reference instead of copying it.
     */
    public void setNewElePrescription(ArrayList<PrescriptionInfo.PrescriptionMedicinesBean> newElePrescription) {
        this.newElePrescription = newElePrescription;
    }

    public void setNewPicPrescription(String newPicPrescription) {
        this.newPicPrescription = newPicPrescription;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionVO(PrescriptionVO prescriptionVO) {
        this.prescriptionVO = prescriptionVO;
    }

    @Override
    public String toString() {
        // Covers the unpersisted fields too; null values print as "null", and the nested objects
        // print through their own toString.
        return "ConsiliaEditPrescriptionVO{" +
                "consiliaCreateTimeStamp=" + consiliaCreateTimeStamp +
                ", id=" + id +
                ", consiliaEditDiagnosisId=" + consiliaEditDiagnosisId +
                ", medicalRecordId='" + medicalRecordId + '\'' +
                ", consiliaEditPresType=" + consiliaEditPresType +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", libPicPrescriptionUrl='" + libPicPrescriptionUrl + '\'' +
                ", libPicPrescriptionImageName='" + libPicPrescriptionImageName + '\'' +
                ", newPicPrescription='" + newPicPrescription + '\'' +
                ", isNewPrescriptionUploaded=" + isNewPrescriptionUploaded +
                ", newElePrescription=" + newElePrescription +
                ", prescriptionVO=" + prescriptionVO +
                '}';
    }
}
