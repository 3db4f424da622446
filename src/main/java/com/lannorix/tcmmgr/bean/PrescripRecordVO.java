/*
 * Serializable record of one prescription row: its id, type, category and status, the linked order
 * status, medicine and clinic prices, the prescribing doctor, the patient's name, sex and age, the
 * diagnosis, a follow-up flag, the package amount and the number of days. Every method only stores
 * or returns a field. No setter checks a value, and each status code and its description string
 * are set separately, with neither derived from the other. toString formats most fields for
 * logging.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Default Java serialization applies: every field is a primitive, a String or an Integer, and all
 * of these serialize, so no custom writeObject is needed.
 */
public class PrescripRecordVO implements Serializable{

    /**
     * Kept as an int; the setter stores whatever number it is given, so the caller decides how the
     * date is encoded.
     */
    private int createDate;//处方新建日期
    private String prescriptionUrl;//处方描述
    private int prescriptionType;//处方类型
    private int prescriptionCategory;//处方种类
    private String prescriptionId;
    private int prescriptionStatus;//处方状态
    /**
     * Text paired with prescriptionStatus but filled in on its own; changing the code leaves this
     * string as it was.
     */
    private String prescriptionStatusDesc;
    private int orderStatus;//订单状态
    /**
     * Like prescriptionStatusDesc, a free string that the caller must keep in step with
     * orderStatus.
     */
    private String orderStatusDesc;

    /**
     * Integer rather than int, so an unset price stays null; unboxing it, as in int p =
     * getMedicinePrice(), then throws NullPointerException.
     */
    private Integer medicinePrice;
    private Integer clinicPrice;
    private String userId;//开方医生的id 
    private String userName; //医生姓名
    private String  userAvatar; //头像
    private String visitUserName;
    private int visitUserSex;
    /**
     * Age is split over two ints, years here and months in the next field, e.g. 1 and 6 for one
     * year six months; both default to 0.
     */
    private int visitUserAgeYear;
    private int visitUserAgeMonth;
    private String clinicalDiagnosis; // 临床诊断
    private int follow;//是否复诊
    private int packageAmount;
    private int eatDay;//处方天数

    public Integer getClinicPrice() {
        return clinicPrice;
    }

    public String getClinicalDiagnosis() {
        return clinicalDiagnosis;
    }

    public int getCreateDate() {
        return createDate;
    }

    public int getEatDay() {
        return eatDay;
    }

    public int getFollow() {
        return follow;
    }

    public Integer getMedicinePrice() {
        return medicinePrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public int getPackageAmount() {
        return packageAmount;
    }

    public int getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public int getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public String getPrescriptionStatusDesc() {
        return prescriptionStatusDesc;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getVisitUserAgeMonth() {
        return visitUserAgeMonth;
    }

    public int getVisitUserAgeYear() {
        return visitUserAgeYear;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public int getVisitUserSex() {
        return visitUserSex;
    }
    /**
     * int overload: a call like setClinicPrice(50) resolves here and autoboxes, while an Integer
     * argument, including null, resolves to the overload at the end of the class; both write the
     * same field.
     */
    public void setClinicPrice(int clinicPrice) {
        this.clinicPrice = clinicPrice;
    }

    public void setClinicalDiagnosis(String clinicalDiagnosis) {
        this.clinicalDiagnosis = clinicalDiagnosis;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public void setEatDay(int eatDay) {
        this.eatDay = eatDay;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setMedicinePrice(Integer medicinePrice) {
        this.medicinePrice = medicinePrice;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public void setPackageAmount(int packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPrescriptionCategory(int prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionStatus(int prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    public void setPrescriptionStatusDesc(String prescriptionStatusDesc) {
        this.prescriptionStatusDesc = prescriptionStatusDesc;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisitUserAgeMonth(int visitUserAgeMonth) {
        this.visitUserAgeMonth = visitUserAgeMonth;
    }

    public void setVisitUserAgeYear(int visitUserAgeYear) {
        this.visitUserAgeYear = visitUserAgeYear;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public void setVisitUserSex(int visitUserSex) {
        this.visitUserSex = visitUserSex;
    }

    @Override
    public String toString() {
        // Lists every field except packageAmount and eatDay; null Strings and unset Integer prices
        // print as null.
        return "PrescripRecordVO{" +
                "createDate=" + createDate +
                ", prescriptionUrl='" + prescriptionUrl + '\'' +
                ", prescriptionType=" + prescriptionType +
                ", prescriptionCategory=" + prescriptionCategory +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", prescriptionStatus=" + prescriptionStatus +
                ", prescriptionStatusDesc='" + prescriptionStatusDesc + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderStatusDesc='" + orderStatusDesc + '\'' +
                ", medicinePrice=" + medicinePrice +
                ", clinicPrice=" + clinicPrice +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", visitUserName='" + visitUserName + '\'' +
                ", visitUserSex=" + visitUserSex +
                ", visitUserAgeYear=" + visitUserAgeYear +
                ", visitUserAgeMonth=" + visitUserAgeMonth +
                ", clinicalDiagnosis='" + clinicalDiagnosis + '\'' +
                ", follow=" + follow +
                '}';
    }

    /**
     * Integer overload of setClinicPrice; passing null resets the price to unset, which the int
     * overload cannot do.
     */
    public void setClinicPrice(Integer clinicPrice) {
        this.clinicPrice = clinicPrice;
    }
}
