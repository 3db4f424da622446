/*
 * Full detail of one registration booking: doctor, hospital and store names, order time, status,
 * visit session and date, order number, source platform and patient data. Each field is set and
 * read through plain accessors with no conversion. Numeric codes such as status, source type and
 * day type stay raw ints for callers to turn into labels.
 */
package com.lannorix.tcmmgr.bean;

/**
 * 预约详情
 */
public class RegistrationDetailVO {

    /**
     * orderDateTime : 2018-09-07 12:00:00
     * registrationStatus : 1
     * thDayTypeName : 晚诊
     * thDoIndex : 0
     * thDoRegistrationDate : 08月7日 周二
     * thOrdNumber : 4435365346465466
     * thOrdSourceType : 2
     * thPatientAge : 31
     * thPatientSex : 2
     * thSdsDayType : 64
     */

    private String drName;//医生名字
    /**
     * Its comment matches thStoreName's, but the two are stored and returned separately.
     */
    private String hospitalName;//医院名字
    /**
     * Text, not parsed into a date type.
     */
    private String orderDateTime;//下单日期
    private int registrationStatus;//状态：(1待处理,2接单,3已完成,4已拒单,5已取消,6已取号,7已退款)
    private String thDayTypeName;//日期名字
    /**
     * Booking sequence number; the sample value 0 shows it can start at zero.
     */
    private int thDoIndex;//预约序号
    /**
     * Arrives already formatted for display as month, day and weekday text, as in the sample, not
     * as a sortable date.
     */
    private String thDoRegistrationDate;//预约日期
    /**
     * Kept as a string because a 16-digit order number like the sample would overflow an int.
     */
    private String thOrdNumber;//订单号
    private int thOrdSourceType;//来源类型；(1:PC,2:iOS,3:Android)
    /**
     * Age and sex are ints and read as 0 when absent.
     */
    private int thPatientAge;//病人年龄
    private String thPatientName;//病人名字
    private String thPatientPhone;//病人电话
    /**
     * RegistrationPatientVO documents 1 as female and 2 as male.
     */
    private int thPatientSex;//病人性别
    /**
     * Raw day-type code that goes with thDayTypeName for display; in the sample, 64 goes with 晚诊.
     */
    private int thSdsDayType;//日期类型
    private String thStoreName;//医院名字

    public String getDrName() {
        return drName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public String getThDayTypeName() {
        return thDayTypeName;
    }

    public int getThDoIndex() {
        return thDoIndex;
    }

    public String getThDoRegistrationDate() {
        return thDoRegistrationDate;
    }

    public String getThOrdNumber() {
        return thOrdNumber;
    }

    public int getThOrdSourceType() {
        return thOrdSourceType;
    }

    public int getThPatientAge() {
        return thPatientAge;
    }

    public String getThPatientName() {
        return thPatientName;
    }

    public String getThPatientPhone() {
        return thPatientPhone;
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

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setThDayTypeName(String thDayTypeName) {
        this.thDayTypeName = thDayTypeName;
    }

    public void setThDoIndex(int thDoIndex) {
        this.thDoIndex = thDoIndex;
    }

    public void setThDoRegistrationDate(String thDoRegistrationDate) {
        this.thDoRegistrationDate = thDoRegistrationDate;
    }

    public void setThOrdNumber(String thOrdNumber) {
        this.thOrdNumber = thOrdNumber;
    }

    public void setThOrdSourceType(int thOrdSourceType) {
        this.thOrdSourceType = thOrdSourceType;
    }

    public void setThPatientAge(int thPatientAge) {
        this.thPatientAge = thPatientAge;
    }

    public void setThPatientName(String thPatientName) {
        this.thPatientName = thPatientName;
    }

    public void setThPatientPhone(String thPatientPhone) {
        this.thPatientPhone = thPatientPhone;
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
