/*
 * Holds fourteen nullable fields of one user entry as a Serializable bean. Values arrive through
 * the setters or one of three constructors, are read back unchanged through the getters, and
 * toString prints them all. No field is validated, converted or derived from another.
 */
package greendao;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java serialization; each field is a
 * String, Integer or Boolean, all of which are serializable themselves.
 */
public class UserResultDBVOV1 implements Serializable {

    /**
     * userId is the only field the one-argument constructor sets; all others start as null in that
     * case.
     */
    private String userId;
    private String userName;
    private String userRemark;
    private String avatarUrl;
    private String letter;
    private String drId;
    /**
     * The Integer and Boolean fields are boxed, so they stay null until set. Unboxing a null
     * getter result into int or boolean throws NullPointerException.
     */
    private Integer durShield;
    private Integer userStatus;
    private Integer patient;
    private String userAppId;
    private Integer userAppIdSourceType;
    private String userAppIdHeadImage;
    private String durId;
    private Boolean isCanClick;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and boxed ones are not. A null userId prints
        // as userId='null', while a null durShield prints as durShield=null.
        return "UserResultDBVOV1{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userRemark='" + userRemark + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", letter='" + letter + '\'' +
                ", drId='" + drId + '\'' +
                ", durShield=" + durShield +
                ", userStatus=" + userStatus +
                ", patient=" + patient +
                ", userAppId='" + userAppId + '\'' +
                ", userAppIdSourceType=" + userAppIdSourceType +
                ", userAppIdHeadImage='" + userAppIdHeadImage + '\'' +
                ", durId='" + durId + '\'' +
                ", isCanClick=" + isCanClick +
                '}';
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDrId() {
        return drId;
    }

    public String getDurId() {
        return durId;
    }

    public Integer getDurShield() {
        return durShield;
    }

    /**
     * The getter and setter keep the Is in their names, getIsCanClick and setIsCanClick, rather
     * than using the isX form.
     */
    public Boolean getIsCanClick() {
        return isCanClick;
    }

    public String getLetter() {
        return letter;
    }

    public Integer getPatient() {
        return patient;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public String getUserAppIdHeadImage() {
        return userAppIdHeadImage;
    }

    public Integer getUserAppIdSourceType() {
        return userAppIdSourceType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setDurId(String durId) {
        this.durId = durId;
    }

    public void setDurShield(Integer durShield) {
        this.durShield = durShield;
    }

    public void setIsCanClick(Boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPatient(Integer patient) {
        this.patient = patient;
    }

    public void setUserAppId(String userAppId) {
        this.userAppId = userAppId;
    }

    public void setUserAppIdHeadImage(String userAppIdHeadImage) {
        this.userAppIdHeadImage = userAppIdHeadImage;
    }

    public void setUserAppIdSourceType(Integer userAppIdSourceType) {
        this.userAppIdSourceType = userAppIdSourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Leaves every field null, so the object can be filled through the setters.
     */
    public UserResultDBVOV1() {

    }

    /**
     * Arguments are assigned in field declaration order. Callers must pass them in that order,
     * since several neighbours share a type and a swap would still compile.
     */
    public UserResultDBVOV1(String userId, String userName, String userRemark, String avatarUrl, String letter, String drId, Integer durShield, Integer userStatus, Integer patient, String userAppId, Integer userAppIdSourceType, String userAppIdHeadImage, String durId, Boolean isCanClick) {
        this.userId = userId;
        this.userName = userName;
        this.userRemark = userRemark;
        this.avatarUrl = avatarUrl;
        this.letter = letter;
        this.drId = drId;
        this.durShield = durShield;
        this.userStatus = userStatus;
        this.patient = patient;
        this.userAppId = userAppId;
        this.userAppIdSourceType = userAppIdSourceType;
        this.userAppIdHeadImage = userAppIdHeadImage;
        this.durId = durId;
        this.isCanClick = isCanClick;
    }

    /**
     * Sets only userId; every other field stays null.
     */
    public UserResultDBVOV1(String userId) {
        this.userId = userId;
    }
}
