/*
 * Describes a set of data versions: a list of entries, each with an id, a type and a creation
 * time, plus the highest version id. The top-level getter turns a missing maximum into 0, so
 * callers get a plain int, while toString shows the raw stored value. Neither class implements
 * Serializable.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class DataVersion {

    private List<DataVersionListBean> dataVersionList;
    /**
     * Kept as an Integer so it can be stored as null. The getter hides that null from callers.
     */
    private Integer maxDataVersionId;

    public List<DataVersionListBean> getDataVersionList() {
        return dataVersionList;
    }

    /**
     * After setMaxDataVersionId(null) this returns 0; after setMaxDataVersionId(7) it returns 7.
     * Because the return type is int, null never reaches callers.
     */
    public int getMaxDataVersionId() {
        return maxDataVersionId == null ? 0 : maxDataVersionId;
    }

    public void setDataVersionList(List<DataVersionListBean> dataVersionList) {
        this.dataVersionList = dataVersionList;
    }

    public void setMaxDataVersionId(Integer maxDataVersionId) {
        this.maxDataVersionId = maxDataVersionId;
    }

    /**
     * Prints the stored Integer, so an unset maximum shows as null here even though
     * getMaxDataVersionId reports 0. The list is printed through each entry's own toString.
     */
    @Override
    public String toString() {
        return "DataVersion{" +
                "maxDataVersionId=" + maxDataVersionId +
                ", dataVersionList=" + dataVersionList +
                '}';
    }

    /**
     * A static nested class, so entries can be created without an enclosing DataVersion. Its
     * fields are primitives and read 0 when unset.
     */
    public static class DataVersionListBean {

        private int dataVersionId;
        private int dataVersionType;
        private long createDate;

        public long getCreateDate() {
            return createDate;
        }

        public int getDataVersionId() {
            return dataVersionId;
        }

        public int getDataVersionType() {
            return dataVersionType;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setDataVersionId(int dataVersionId) {
            this.dataVersionId = dataVersionId;
        }

        public void setDataVersionType(int dataVersionType) {
            this.dataVersionType = dataVersionType;
        }

        @Override
        public String toString() {
            return "DataVersionListBean{" +
                    "dataVersionId=" + dataVersionId +
                    ", dataVersionType=" + dataVersionType +
                    ", createDate=" + createDate +
                    '}';
        }
    }
}
