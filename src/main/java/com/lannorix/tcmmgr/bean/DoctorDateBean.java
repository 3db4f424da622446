/*
 * Getter-only bean: with no setters or constructor, its three private fields can be filled only by
 * reflection, else they stay null.
 */
package com.lannorix.tcmmgr.bean;

public class DoctorDateBean {

    private String storeName;
    private String schedulingDate;
    private String dayTypeName;

    public String getStoreName() {
        return storeName;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public String getDayTypeName() {
        return dayTypeName;
    }

}
