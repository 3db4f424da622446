/*
 * Holds the fields of an e-prescription request: the prescription and user string ids, a
 * remainDelayDays value, a remainType int, and two optional Integers, odrPartnersDr and
 * odrAddPrice. It has plain accessors only, and nothing checks how these values combine.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MessageEPrescriptionRequestVO implements Serializable {

    private static final long serialVersionUID = -892652436203662401L;

    private String electronicPrescriptionId;
    private String userId;
    /**
     * Kept as a String, so any number in it is not parsed or range-checked here.
     */
    private String remainDelayDays;
    /**
     * A primitive int, so an unset type reads 0, while the two odr fields below stay null when
     * unset.
     */
    private int remainType;

    private Integer odrPartnersDr;
    private Integer odrAddPrice;

    public String getElectronicPrescriptionId() {
        return electronicPrescriptionId;
    }

    public Integer getOdrAddPrice() {
        return odrAddPrice;
    }

    public Integer getOdrPartnersDr() {
        return odrPartnersDr;
    }

    public String getRemainDelayDays() {
        return remainDelayDays;
    }

    public int getRemainType() {
        return remainType;
    }

    public String getUserId() {
        return userId;
    }

    public void setElectronicPrescriptionId(String electronicPrescriptionId) {
        this.electronicPrescriptionId = electronicPrescriptionId;
    }

    public void setOdrAddPrice(Integer odrAddPrice) {
        this.odrAddPrice = odrAddPrice;
    }

    public void setOdrPartnersDr(Integer odrPartnersDr) {
        this.odrPartnersDr = odrPartnersDr;
    }

    public void setRemainDelayDays(String remainDelayDays) {
        this.remainDelayDays = remainDelayDays;
    }

    public void setRemainType(int remainType) {
        this.remainType = remainType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
