package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Request body for setting a visit time; the fixed serialVersionUID keeps earlier serialized forms
 * readable.
 */
public class DoctorVisitTimeRequestVO implements Serializable {

    private static final long serialVersionUID = 7538918471948530860L;

    private String  addressId; //Set visit time pharmacy address id
    /**
     * Boxed so it can be sent as null, which the comment above gives as morning. Unboxing it
     * without a null check throws NullPointerException.
     */
    private Integer dayType; // Select date (1: morning 2: afternoon 3: evening) The default morning is empty; afternoon:2, evening:3
    private Integer weekType; // Select week (1: Monday 2: Tuesday 3: Wednesday 4: Thursday 5: Friday 6: Saturday 7: Sunday)

    public String getAddressId() {
        return addressId;
    }

    public Integer getDayType() {
        return dayType;
    }

    public Integer getWeekType() {
        return weekType;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setDayType(Integer dayType) {
        this.dayType = dayType;
    }

    public void setWeekType(Integer weekType) {
        this.weekType = weekType;
    }

    /**
     * Prints weekType before dayType, unlike the field order.
     */
    @Override
    public String toString() {
        return "DoctorVisitTimeRequestVO{" +
                "addressId='" + addressId + '\'' +
                ", weekType=" + weekType +
                ", dayType=" + dayType +
                '}';
    }
}
