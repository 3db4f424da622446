/*
 * One schedule slot for a doctor: session type code and name, a count, doctor id, slot id,
 * registration fee, display date and store id. Values go in and out through plain accessors with
 * no conversion. Its doctorRegistrationId and storeId match RegisterOrderBean fields of the same
 * name and type, so a chosen slot can be copied into an order.
 */
package com.lannorix.tcmmgr.bean;

public class ScheduleBean {

    /**
     * dayType : 64
     * dayTypeName : 晚上
     * dayTypeNumber : 0
     * doctorId : xxxxxxxxxxx
     * doctorRegistrationId : 5226
     * registerPrice : 1
     * registrationDate : 08月17日 周五
     * storeId : akkkkkkkkk9
     */

    private int dayType;
    /**
     * Display text for dayType, as 晚上 goes with 64 in the sample; the two are not kept in step
     * here.
     */
    private String dayTypeName;
    private int dayTypeNumber;
    private String doctorId;
    private int doctorRegistrationId;
    /**
     * A whole-number int, so no fractional fee can be stored; the sample shows 1.
     */
    private int registerPrice;//挂号费
    private String registrationDate;
    private String storeId;//店铺id

    public int getDayType() {
        return dayType;
    }

    public String getDayTypeName() {
        return dayTypeName;
    }

    public int getDayTypeNumber() {
        return dayTypeNumber;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public int getDoctorRegistrationId() {
        return doctorRegistrationId;
    }

    public int getRegisterPrice() {
        return registerPrice;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setDayTypeName(String dayTypeName) {
        this.dayTypeName = dayTypeName;
    }

    public void setDayTypeNumber(int dayTypeNumber) {
        this.dayTypeNumber = dayTypeNumber;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorRegistrationId(int doctorRegistrationId) {
        this.doctorRegistrationId = doctorRegistrationId;
    }

    public void setRegisterPrice(int registerPrice) {
        this.registerPrice = registerPrice;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
