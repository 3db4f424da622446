/*
 * Serializable bean for one disease entry: id, name, sort index, group id, a selection status and
 * a type, with getters, setters and a toString printing every field.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 当前系统中维护的疾病实体类
 */
public class DoctorDiseaseVOV1 implements Serializable {

    private static final long serialVersionUID = -5194143879092852096L;

    /**
     * 疾病code
     */
    private String diseaseId;
    /**
     * 疾病名称
     */
    private String diseaseName;
    /**
     * 疾病排序标记
     */
    private int sortIndex;
    /**
     * 疾病所属分组code
     */
    private String groupId;
    /**
     * 是否已经选择 1: 已添加 0: 未添加
     */
    private Integer status;
    /**
     * 疾病类型 type = 自动加入疾病  1
     * <p>
     * type = 医生主观疾病 2
     */
    private Integer type;

    /**
     * Named values for type: TYPE_AUTO is 1 and TYPE_DOCTOR is 2. Because getType returns an
     * Integer that may be null, comparing it with == to one of these int constants unboxes it and
     * throws NullPointerException when it is null.
     */
    public static final int TYPE_AUTO = 1;
    public static final int TYPE_DOCTOR = 2;

    public String getDiseaseId() {
        return diseaseId;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Returns the boxed status, or null if it was never set; compare two statuses with equals,
     * since != between Integer objects tests identity rather than value.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DoctorDiseaseVOV1{" +
                "diseaseId='" + diseaseId + '\'' +
                ", diseaseName='" + diseaseName + '\'' +
                ", sortIndex=" + sortIndex +
                ", groupId='" + groupId + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
