/*
 * Holds one flat record with getters, setters and a toString that prints every field. Most number
 * fields are primitive int or long, so unset values read as 0 rather than null, unlike
 * InquiryDoneDetailVO, where minAgeMonth and minSex are Integer and minCost is Object. Types also
 * differ for shared names: here iteId is int and msgId is String, the reverse of
 * InquiryDoneDetailVO. Converting between the two classes therefore needs explicit parsing or
 * formatting.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class InquiryDoneListVO implements Serializable {
    private int minId;
    private String minName;
    private int minAge;
    private int minAgeMonth;
    /**
     * This numeric code is kept beside minSexString, and neither setter updates the other, so
     * callers set both.
     */
    private int minSex;
    private String minSexString;
    private String minPhone;
    /**
     * An int here, so a cost taken from InquiryDoneDetailVO's Object minCost must be converted
     * before it fits.
     */
    private int minCost;
    private String minSymptom;
    private int minStatus;
    private String msgId;
    private String drId;
    private String usrId;
    private int iteId;
    private String usrAvatar;
    /**
     * The list is stored and returned by reference, with no copy made on either side.
     */
    private List<String> minImageUrl;
    /**
     * A long that defaults to 0 when never set, and toString prints the raw number.
     */
    private long updateDatetime;

    public String getDrId() {
        return drId;
    }

    public int getIteId() {
        return iteId;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMinAgeMonth() {
        return minAgeMonth;
    }

    public int getMinCost() {
        return minCost;
    }

    public int getMinId() {
        return minId;
    }

    public List<String> getMinImageUrl() {
        return minImageUrl;
    }

    public String getMinName() {
        return minName;
    }

    public String getMinPhone() {
        return minPhone;
    }

    public int getMinSex() {
        return minSex;
    }

    public String getMinSexString() {
        return minSexString;
    }

    public int getMinStatus() {
        return minStatus;
    }

    public String getMinSymptom() {
        return minSymptom;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getUpdateDatetime() {
        return updateDatetime;
    }

    public String getUsrAvatar() {
        return usrAvatar;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setIteId(int iteId) {
        this.iteId = iteId;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setMinAgeMonth(int minAgeMonth) {
        this.minAgeMonth = minAgeMonth;
    }

    public void setMinCost(int minCost) {
        this.minCost = minCost;
    }

    public void setMinId(int minId) {
        this.minId = minId;
    }

    public void setMinImageUrl(List<String> minImageUrl) {
        this.minImageUrl = minImageUrl;
    }

    public void setMinName(String minName) {
        this.minName = minName;
    }

    public void setMinPhone(String minPhone) {
        this.minPhone = minPhone;
    }

    public void setMinSex(int minSex) {
        this.minSex = minSex;
    }

    public void setMinSexString(String minSexString) {
        this.minSexString = minSexString;
    }

    public void setMinStatus(int minStatus) {
        this.minStatus = minStatus;
    }

    public void setMinSymptom(String minSymptom) {
        this.minSymptom = minSymptom;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUpdateDatetime(long updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    public void setUsrAvatar(String usrAvatar) {
        this.usrAvatar = usrAvatar;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    @Override
    public String toString() {
        // Builds the text in field order and quotes the String fields. A null String prints as
        // null inside the quotes, and the image list prints through List.toString.
        return "InquiryDoneListVO{" +
                "minId=" + minId +
                ", minName='" + minName + '\'' +
                ", minAge=" + minAge +
                ", minAgeMonth=" + minAgeMonth +
                ", minSex=" + minSex +
                ", minSexString='" + minSexString + '\'' +
                ", minPhone='" + minPhone + '\'' +
                ", minCost=" + minCost +
                ", minSymptom='" + minSymptom + '\'' +
                ", minStatus=" + minStatus +
                ", msgId='" + msgId + '\'' +
                ", drId='" + drId + '\'' +
                ", usrId='" + usrId + '\'' +
                ", iteId=" + iteId +
                ", usrAvatar='" + usrAvatar + '\'' +
                ", minImageUrl=" + minImageUrl +
                ", updateDatetime=" + updateDatetime +
                '}';
    }
}
