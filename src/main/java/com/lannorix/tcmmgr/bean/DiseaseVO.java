/*
 * Serializable bean pairing a banner id with a disease name and a count, read and written only
 * through its getters and setters; count is a boxed Integer and may be null.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DiseaseVO implements Serializable {

    private static final long serialVersionUID = 1724776294541243736L;

    /**
     * 标签ID
     */
    private String bannerId;
    /**
     * 关联标签的疾病数量统计
     */
    private Integer count;
    /**
     * 疾病名称
     */
    private String name;

    public String getBannerId() {
        return bannerId;
    }

    public Integer getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

}
