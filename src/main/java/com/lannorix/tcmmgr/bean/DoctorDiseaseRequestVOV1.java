/*
 * Request bean sending a group id with a list of DiseaseTag entries; the nested DiseaseTag defines
 * equality so tags can be compared or deduplicated by their id and name.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorDiseaseRequestVOV1 implements Serializable {

    private static final long serialVersionUID = 4705746974143522650L;

    /**
     * 关联疾病对象
     */
    private List<DiseaseTag> diseaseTagList;
    /**
     * 关联疾病分组id
     */
    private String groupId;

    public List<DiseaseTag> getDiseaseTagList() {
        return diseaseTagList;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setDiseaseTagList(List<DiseaseTag> diseaseTagList) {
        this.diseaseTagList = diseaseTagList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public static class DiseaseTag implements Serializable {
        /**
         * type = 自动加入    0
         * <p>
         * type = 自动标签    1
         * <p>
         * type = 医生标签    2
         */
        public int type;
        public int sortIndex;
        public String tagId;
        public String tagName;

        /**
         * Two tags are equal when tagId and tagName both match, with null matching null; type and
         * sortIndex are ignored, so a HashSet keeps only one of two tags that differ just in type.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DiseaseTag that = (DiseaseTag) o;
            if (tagId != null ? !tagId.equals(that.tagId) : that.tagId != null) return false;
            return tagName != null ? tagName.equals(that.tagName) : that.tagName == null;
        }

        /**
         * Hashes the same two fields that equals compares, so equal tags get equal hashes; with
         * both fields null the result is 0, and with only tagName null it is 31 times tagId's
         * hash.
         */
        @Override
        public int hashCode() {
            int result = tagId != null ? tagId.hashCode() : 0;
            result = 31 * result + (tagName != null ? tagName.hashCode() : 0);
            return result;
        }
    }

}
