/*
 * Holds an id and two names for a pharmacy in a Serializable holder with plain getters and
 * setters, plus a toString that lists all three fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 *  Get associated pharmacy details
 */
public class DrPharmacyVO implements Serializable {

    /**
     * Primitive int id, so an unset value reads 0 and cannot be told apart from a real id of 0.
     */
    private int    phyId; //Id
    private String phyName; //Pharmacy full name
    private String phyShortName; //Pharmacy common name

    public int getPhyId() {
        return phyId;
    }

    public String getPhyName() {
        return phyName;
    }

    public String getPhyShortName() {
        return phyShortName;
    }

    public void setPhyId(int phyId) {
        this.phyId = phyId;
    }

    public void setPhyName(String phyName) {
        this.phyName = phyName;
    }

    public void setPhyShortName(String phyShortName) {
        this.phyShortName = phyShortName;
    }

    @Override
    public String toString() {
        return "DrPharmacyVO{" +
                "phyId=" + phyId +
                ", phyName='" + phyName + '\'' +
                ", phyShortName='" + phyShortName + '\'' +
                '}';
    }
}
