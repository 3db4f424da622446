/*
 * Holds one doctor's profile as a plain data carrier. Every field is private and reached only
 * through a matching getter and setter, with no checks, defaults or derived values, so whatever a
 * setter is given is exactly what the getter returns. Most numeric fields are boxed Integer and
 * stay null until set, while patientAddAgree is a primitive int that starts at 0. The class is
 * Serializable, and toString prints all 33 fields in its own fixed order.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorInfoResultVO implements Serializable {

    /**
     * Fixed serialization identifier that Java serialization compares when reading an instance
     * back; changing it makes earlier serialized forms fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5932562053083570826L;

    private String  achievement; //Remarks - Results
    private String  approveContent; //Result information (reason for approval/rejection)
    private String  avatarUrl; //Avatar address
    private String  birthday; // The birthday of the doctor
    private String  city; // City
    private String  cityId; //City id
    private String  county; // County
    private String  countyId; //County ID
    /**
     * Both disease counts are boxed Integer, so they are null until set, and callers that unbox
     * them into int must handle that case; the class does not relate the two counts and stores
     * each as given.
     */
    private Integer diseaseAllCount; //Total number of diseases handled by the doctor
    private Integer diseaseChoosedCount; //The number of diseases the doctor selected when filling in the information
    /**
     * The setter stores the caller's list reference itself and the getter hands that same
     * reference back, so later changes to the list show through this object; a null list stays
     * null.
     */
    private List<String> diseaseNameList; //List of diseases
    private String  doctorId; // Doctor ID
    /**
     * The coded Integer fields (doctorIdentity, drAddPrice, drBookingType, level and sex) accept
     * any value, including codes outside the listed ones, and none of them is checked here.
     */
    private Integer doctorIdentity; // Doctor identity (1: Chinese medicine 2: Western medicine 3: Pharmacy)
    private Integer drAddPrice; // Doctor need to add a friend price(0: It doesn't proceed 1: Need to add a friend 2: Do not need to add a friend)
    private Integer drBookingPrice; // Reservation price
    private Integer drBookingType; // Doctor online reservation status; 0: offline 1: online
    private String  education; // Education
    private String  imageOne; //pharmacist certificate
    private String  imageTwo; //Pharmacist certificate
    private Integer level; // Ranking 1: associate profession and technical posts (associate doctor); 2: leading profession and technical posts (chief physician); 3: Other
    private String  name; // doctor's name
    private String  number; //pharmacy number
    /**
     * Unlike the coded Integer fields, this is a primitive int, so a fresh instance reports 0
     * instead of null and the getter can never return null.
     */
    private int     patientAddAgree; //Ask the doctor if patients are allowed to add friends automatically(0: Has not yet been processed; 1: agree; 2: automatically add friends)
    private String  phone; // Doctor's mobile phone number
    private String  province; // Province
    private String  provinceId; // Province ID
    private String  qrcodeUrl; // QR code address
    private String  remark; // Personal introduction
    private Integer sex; // Gender of the doctor 1: Man 2: Female 0: Unknown
    private Integer status; // Approval status
    private String  street; // Street

    private String  title; // Title

    private String userAddMessage; // Verification information after adding friends

    /**
     * Getters return the stored field as is, so every boxed or reference field may come back null.
     */
    public String getAchievement() {
        return achievement;
    }

    public String getApproveContent() {
        return approveContent;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyId() {
        return countyId;
    }

    public Integer getDiseaseAllCount() {
        return diseaseAllCount;
    }

    public Integer getDiseaseChoosedCount() {
        return diseaseChoosedCount;
    }

    public List<String> getDiseaseNameList() {
        return diseaseNameList;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public Integer getDoctorIdentity() {
        return doctorIdentity;
    }

    public Integer getDrAddPrice() {
        return drAddPrice;
    }

    public Integer getDrBookingPrice() {
        return drBookingPrice;
    }

    public Integer getDrBookingType() {
        return drBookingType;
    }

    public String getEducation() {
        return education;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns a primitive, so a caller can compare it directly, as in getPatientAddAgree() == 1,
     * without a null check.
     */
    public int getPatientAddAgree() {
        return patientAddAgree;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStreet() {
        return street;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAddMessage() {
        return userAddMessage;
    }

    /**
     * Setters assign the argument directly with no trimming or validation, and passing null clears
     * a field.
     */
    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public void setApproveContent(String approveContent) {
        this.approveContent = approveContent;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setDiseaseAllCount(Integer diseaseAllCount) {
        this.diseaseAllCount = diseaseAllCount;
    }

    public void setDiseaseChoosedCount(Integer diseaseChoosedCount) {
        this.diseaseChoosedCount = diseaseChoosedCount;
    }

    public void setDiseaseNameList(List<String> diseaseNameList) {
        this.diseaseNameList = diseaseNameList;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorIdentity(Integer doctorIdentity) {
        this.doctorIdentity = doctorIdentity;
    }

    public void setDrAddPrice(Integer drAddPrice) {
        this.drAddPrice = drAddPrice;
    }

    public void setDrBookingPrice(Integer drBookingPrice) {
        this.drBookingPrice = drBookingPrice;
    }

    public void setDrBookingType(Integer drBookingType) {
        this.drBookingType = drBookingType;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setImageOne(String imageOne) {
        this.imageOne = imageOne;
    }

    public void setImageTwo(String imageTwo) {
        this.imageTwo = imageTwo;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Accepts any int; values other than 0, 1 and 2 are stored unchanged.
     */
    public void setPatientAddAgree(int patientAddAgree) {
        this.patientAddAgree = patientAddAgree;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAddMessage(String userAddMessage) {
        this.userAddMessage = userAddMessage;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in an order that differs from declaration order. String
        // fields are wrapped in single quotes, while numbers and the list are not; the list is
        // printed through its own toString, as in [a, b]. For example, doctorId "d1" with sex
        // unset gives doctorId='d1' and sex=null, and a null name prints as name='null'.
        return "DoctorInfoResultVO{" +
                "doctorId='" + doctorId + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", title='" + title + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", remark='" + remark + '\'' +
                ", education='" + education + '\'' +
                ", achievement='" + achievement + '\'' +
                ", status=" + status +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", diseaseChoosedCount=" + diseaseChoosedCount +
                ", diseaseAllCount=" + diseaseAllCount +
                ", diseaseNameList=" + diseaseNameList +
                ", imageOne='" + imageOne + '\'' +
                ", imageTwo='" + imageTwo + '\'' +
                ", approveContent='" + approveContent + '\'' +
                ", street='" + street + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", countyId='" + countyId + '\'' +
                ", level=" + level +
                ", drBookingPrice=" + drBookingPrice +
                ", drBookingType=" + drBookingType +
                ", patientAddAgree=" + patientAddAgree +
                ", number='" + number + '\'' +
                ", userAddMessage='" + userAddMessage + '\'' +
                ", doctorIdentity=" + doctorIdentity +
                ", drAddPrice=" + drAddPrice +
                '}';
    }
}
