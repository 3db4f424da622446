/*
 * Summarizes one conversation theme between a doctor and a patient for a list view: both parties,
 * the last message's content, type and time, the unread count, treatment-course remarks and shield
 * state, consultation details, and the patient's app account. Identity rests on usrId alone:
 * equals and hashCode both use only that field, so hash-based collections keep one theme per
 * patient whatever the other fields hold. Ordering uses lastTime through compareTo, so sorting
 * puts the most recent conversation first. usrId must be set before equality or hashing is used,
 * and lastTime before sorting, because both are dereferenced without null checks.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class MessageThemVO implements Serializable ,Comparable<MessageThemVO> {
    private static final long serialVersionUID = 1026328149352536560L;

    private String  drId;//医生Id
    private String  drName;//医生姓名
    private String  usrId;//患者ID
    private String  usrName;//患者姓名
    private String  usrAvatar;//患者头像
    private Integer createDatetime;//消息创建时间
    private String  mteContent;
    private Integer mteType;//消息类型
    private Integer lastTime;//消息接收时间
    private Integer msgId;
    private Integer unreadNum;//未读消息数
    private String  durRemark;//疗程备注
    private Integer usrAge;//年龄
    private Integer usrSex;//性别
    private Integer msgCategory;//消息类别
    /**
     * The only field given a non-default start: sendStatus begins at 0 rather than null, so
     * getSendStatus returns 0 on a fresh object.
     */
    private Integer sendStatus = 0;//发送消息状态
    /**
     * Written by both setIsPrescription and setPrescription; both names reach this same flag.
     */
    private boolean isPrescription;//是否是处方
    private Integer msgType;        //消息类型
    private int     durShield;      //疗程屏蔽状态
    private int     userStatus;//用户状态
    private int     patient;//诊疗状态
    private int     freeConsultation;

    private int     consultationOpen;//疗程预约渲染状态
    /**
     * Nested consultation details, stored by reference and printed in toString through their own
     * toString.
     */
    private ConsultationVO consultationVo;
    private String       userAppId;
    private int          userAppIdSourceType;
    private String       userAppIdHeadImage;

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, before any field is read.
        if (this == o)
            return true;
        // Requires exactly the same runtime class, so a subclass instance never equals a
        // MessageThemVO even when it has the same usrId.
        if (o == null || getClass() != o.getClass())
            return false;

        MessageThemVO that = (MessageThemVO) o;

        // Only usrId is compared, so two themes for the same patient are equal even with different
        // doctors, times or counts. This throws NullPointerException if this object's usrId is
        // null; a null usrId on the other object just yields false.
        return usrId.equals(that.usrId);

    }

    public int getConsultationOpen() {
        return consultationOpen;
    }

    public ConsultationVO getConsultationVo() {
        return consultationVo;
    }

    public Integer getCreateDatetime() {
        return createDatetime;
    }

    public String getDrId() {
        return drId;
    }

    public String getDrName() {
        return drName;
    }

    public String getDurRemark() {
        return durRemark;
    }

    public int getDurShield() {
        return durShield;
    }

    public int getFreeConsultation() {
        return freeConsultation;
    }

    public Integer getLastTime() {
        return lastTime;
    }

    public Integer getMsgCategory() {
        return msgCategory;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public String getMteContent() {
        return mteContent;
    }

    public Integer getMteType() {
        return mteType;
    }

    public int getPatient() {
        return patient;
    }

    public Integer getSendStatus() {
        return sendStatus;
    }

    public Integer getUnreadNum() {
        return unreadNum;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public String getUserAppIdHeadImage() {
        return userAppIdHeadImage;
    }

    public int getUserAppIdSourceType() {
        return userAppIdSourceType;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public Integer getUsrAge() {
        return usrAge;
    }

    public String getUsrAvatar() {
        return usrAvatar;
    }

    public String getUsrId() {
        return usrId;
    }

    public String getUsrName() {
        return usrName;
    }

    public Integer getUsrSex() {
        return usrSex;
    }

    @Override
    public int hashCode() {
        // Hashes only usrId to match equals, which keeps the rule that equal objects share a hash.
        // It throws NullPointerException when usrId is null.
        return usrId.hashCode();
    }

    public boolean isPrescription() {
        return isPrescription;
    }

    public void setConsultationOpen(int consultationOpen) {
        this.consultationOpen = consultationOpen;
    }

    public void setConsultationVo(ConsultationVO consultationVo) {
        this.consultationVo = consultationVo;
    }

    public void setCreateDatetime(Integer createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setDrName(String drName) {
        this.drName = drName;
    }

    public void setDurRemark(String durRemark) {
        this.durRemark = durRemark;
    }

    public void setDurShield(int durShield) {
        this.durShield = durShield;
    }

    public void setFreeConsultation(int freeConsultation) {
        this.freeConsultation = freeConsultation;
    }

    public void setIsPrescription(boolean isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setLastTime(Integer lastTime) {
        this.lastTime = lastTime;
    }

    public void setMsgCategory(Integer msgCategory) {
        this.msgCategory = msgCategory;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setMteContent(String mteContent) {
        this.mteContent = mteContent;
    }

    public void setMteType(Integer mteType) {
        this.mteType = mteType;
    }

    public void setPatient(int patient) {
        this.patient = patient;
    }

    /**
     * Sets the same field as setIsPrescription. Bean tools map isPrescription() to the property
     * prescription, which pairs with this setter, while setIsPrescription serves callers that use
     * the isPrescription name.
     */
    public void setPrescription(boolean isPrescription) {
        this.isPrescription = isPrescription;
    }

    public void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setUnreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setUserAppId(String userAppId) {
        this.userAppId = userAppId;
    }

    public void setUserAppIdHeadImage(String userAppIdHeadImage) {
        this.userAppIdHeadImage = userAppIdHeadImage;
    }

    public void setUserAppIdSourceType(int userAppIdSourceType) {
        this.userAppIdSourceType = userAppIdSourceType;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setUsrAge(Integer usrAge) {
        this.usrAge = usrAge;
    }

    public void setUsrAvatar(String usrAvatar) {
        this.usrAvatar = usrAvatar;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public void setUsrSex(Integer usrSex) {
        this.usrSex = usrSex;
    }

    @Override
    public String toString() {
        // Nullable fields print as null, and consultationVo is rendered with its own toString.
        return "MessageThemVO{" +
                "drId='" + drId + '\'' +
                ", drName='" + drName + '\'' +
                ", usrId='" + usrId + '\'' +
                ", usrName='" + usrName + '\'' +
                ", usrAvatar='" + usrAvatar + '\'' +
                ", createDatetime=" + createDatetime +
                ", mteContent='" + mteContent + '\'' +
                ", mteType=" + mteType +
                ", lastTime=" + lastTime +
                ", msgId=" + msgId +
                ", unreadNum=" + unreadNum +
                ", durRemark='" + durRemark + '\'' +
                ", usrAge=" + usrAge +
                ", usrSex=" + usrSex +
                ", msgCategory=" + msgCategory +
                ", sendStatus=" + sendStatus +
                ", isPrescription=" + isPrescription +
                ", msgType=" + msgType +
                ", durShield=" + durShield +
                ", userStatus=" + userStatus +
                ", patient=" + patient +
                ", freeConsultation=" + freeConsultation +
                ", consultationOpen=" + consultationOpen +
                ", consultationVo=" + consultationVo +
                ", userAppId='" + userAppId + '\'' +
                ", userAppIdSourceType=" + userAppIdSourceType +
                ", userAppIdHeadImage='" + userAppIdHeadImage + '\'' +
                '}';
    }

    // Newest first by lastTime; never reports equality
    @Override
    public int compareTo(MessageThemVO messageThemVO) {
        // Both lastTime values are unboxed, so a null on either side throws NullPointerException.
        // For example, this.lastTime 200 against the other's 100 gives 100 < 200, which returns -1
        // and sorts this first. With both at 150 the test fails and returns 1, so a.compareTo(b)
        // and b.compareTo(a) are both 1. Because 0 is never returned, a TreeSet or TreeMap using
        // this ordering keeps two entries for the same usrId, unlike a HashSet.
        return messageThemVO.getLastTime() < lastTime ? -1 : 1;
    }
}
