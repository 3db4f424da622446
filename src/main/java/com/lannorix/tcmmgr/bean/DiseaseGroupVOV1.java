package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当前系统内维护的疾病分组、疾病列表实体对象
 */
public class DiseaseGroupVOV1 implements Serializable {

    private static final long serialVersionUID = -2184324089441020984L;

    /**
     * 已经选择的疾病数量
     */
    private Integer choosedCount;
    /**
     * 疾病分组内的疾病列表
     */
    private List<DoctorDiseaseVOV1> diseaseList;
    /**
     * 疾病分组ID
     */
    private String groupId;
    /**
     * 疾病分组名称
     */
    private String groupName;

    public boolean checked;

    /**
     * Equality looks only at the length of and the status at each index of the two disease lists; groupId,
     * groupName, choosedCount and checked are ignored.
     */
    @Override
    public boolean equals(Object o) {
        // The argument must be a non-null DiseaseGroupVOV1, as it is cast and used without a type
        // or null check.
        DiseaseGroupVOV1 entity = (DiseaseGroupVOV1) o;
        // A null list on either side makes the two groups count as equal.
        if (getDiseaseList() == null || entity.getDiseaseList() == null) return true;
        List<DoctorDiseaseVOV1> list = entity.getDiseaseList();
        List<DoctorDiseaseVOV1> diseaseList = getDiseaseList();
        if (diseaseList.size() != list.size()) return false;
        // equal when every disease at the same position has the same selection status
        for (int i = 0; i < diseaseList.size(); i++) {
            if (diseaseList.get(i).getStatus() != list.get(i).getStatus()) {
                return false;
            }
        }
        return true;
    }

    public Integer getChoosedCount() {
        return choosedCount;
    }

    public List<DoctorDiseaseVOV1> getDiseaseList() {
        return diseaseList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setChoosedCount(Integer choosedCount) {
        this.choosedCount = choosedCount;
    }

    public void setDiseaseList(List<DoctorDiseaseVOV1> diseaseList) {
        this.diseaseList = diseaseList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
