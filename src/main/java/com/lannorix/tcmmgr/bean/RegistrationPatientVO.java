/*
 * One patient's registration entry for a list: booking id, date, store, session, patient name, age
 * and sex, session-type code, sequence number and status. Plain accessors store and return values
 * unchanged, and codes stay ints for the caller to map to labels.
 */
package com.lannorix.tcmmgr.bean;

public class RegistrationPatientVO {
    /**
     * Booking id is a string here, while ScheduleBean's doctorRegistrationId is an int.
     */
    private String thDoId; // 预约ID
    /**
     * Date text, not parsed.
     */
    private String registrationStr; // 预约日期
    private String thStoreName; // 医院名称
    private String thDayTypeName; // 坐诊时间
    private String thPatientName; // 患者姓名
    /**
     * Ints, so a missing age or sex reads as 0.
     */
    private int thPatientAge; // 患者年龄
    private int thPatientSex; // 患者性别(1女 2男)
    /**
     * thDayTypeName carries the display text for this code; the two are set independently.
     */
    private int thSdsDayType;// 日期类型(32、64、128上午下午晚上)
    private int thDoIndex; // 预约序号
    /**
     * RegistrationDetailVO's comment lists the same codes plus 6 and 7, so code that maps labels
     * may receive values above 5.
     */
    private int registrationStatus; // 预约状态(1待处理 2已接受 3已完成 4已拒单 5已取消)


    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public String getRegistrationStr() {
        return registrationStr;
    }

    public String getThDayTypeName() {
        return thDayTypeName;
    }

    public String getThDoId() {
        return thDoId;
    }

    public int getThDoIndex() {
        return thDoIndex;
    }

    public int getThPatientAge() {
        return thPatientAge;
    }

    public String getThPatientName() {
        return thPatientName;
    }

    public int getThPatientSex() {
        return thPatientSex;
    }

    public int getThSdsDayType() {
        return thSdsDayType;
    }

    public String getThStoreName() {
        return thStoreName;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setRegistrationStr(String registrationStr) {
        this.registrationStr = registrationStr;
    }

    public void setThDayTypeName(String thDayTypeName) {
        this.thDayTypeName = thDayTypeName;
    }

    public void setThDoId(String thDoId) {
        this.thDoId = thDoId;
    }

    public void setThDoIndex(int thDoIndex) {
        this.thDoIndex = thDoIndex;
    }

    public void setThPatientAge(int thPatientAge) {
        this.thPatientAge = thPatientAge;
    }

    public void setThPatientName(String thPatientName) {
        this.thPatientName = thPatientName;
    }

    public void setThPatientSex(int thPatientSex) {
        this.thPatientSex = thPatientSex;
    }

    public void setThSdsDayType(int thSdsDayType) {
        this.thSdsDayType = thSdsDayType;
    }

    public void setThStoreName(String thStoreName) {
        this.thStoreName = thStoreName;
    }
}
