/*
 * Carries one inquiry message between a doctor and a patient: a list of template items, the
 * patient's id, name, age, sex and phone, the doctor id, and the message and template ids. It is a
 * plain mutable holder. Each setter stores its argument as given and each getter returns it, with
 * no checks or conversions. toString prints every field for logging.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class MessageInquiryVO {
    /**
     * The list is stored by reference, so later changes a caller makes to it show through
     * getContentList. It stays null until setContentList is called.
     */
    private List<InquiryTemplateItemVO> contentList;
    private long                        createDatetime;
    private String                      drId;
    private String                      inquiryId;
    /**
     * Integer rather than int, so null can mean that no template id was supplied.
     */
    private Integer                     inquiryTemplateId;
    private int                         msgId;
    /**
     * usrAge is a primitive and reads 0 when never set, while usrAgeMonth is an Integer and reads
     * null. Only the month part can therefore show that a value is absent.
     */
    private int                         usrAge;
    private Integer                     usrAgeMonth;
    private String                      usrId;
    private String                      usrName;
    private String                      usrPhone;
    private int                         usrSex;//性别

    public List<InquiryTemplateItemVO> getContentList() {
        return contentList;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public String getDrId() {
        return drId;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public Integer getInquiryTemplateId() {
        return inquiryTemplateId;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getUsrAge() {
        return usrAge;
    }

    public Integer getUsrAgeMonth() {
        return usrAgeMonth;
    }

    public String getUsrId() {
        return usrId;
    }

    public String getUsrName() {
        return usrName;
    }

    public String getUsrPhone() {
        return usrPhone;
    }

    public int getUsrSex() {
        return usrSex;
    }

    public void setContentList(List<InquiryTemplateItemVO> contentList) {
        this.contentList = contentList;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDrId(String drId) {
        this.drId = drId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquiryTemplateId(Integer inquiryTemplateId) {
        this.inquiryTemplateId = inquiryTemplateId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setUsrAge(int usrAge) {
        this.usrAge = usrAge;
    }

    public void setUsrAgeMonth(Integer usrAgeMonth) {
        this.usrAgeMonth = usrAgeMonth;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public void setUsrPhone(String usrPhone) {
        this.usrPhone = usrPhone;
    }

    public void setUsrSex(int usrSex) {
        this.usrSex = usrSex;
    }

    @Override
    public String toString() {
        // Null fields print as the word null. contentList prints through the list's own toString,
        // so each item appears however InquiryTemplateItemVO renders itself.
        return "MessageInquiryVO{" +
                "contentList=" + contentList +
                ", inquiryId='" + inquiryId + '\'' +
                ", drId='" + drId + '\'' +
                ", usrId='" + usrId + '\'' +
                ", usrName='" + usrName + '\'' +
                ", usrAge=" + usrAge +
                ", usrAgeMonth=" + usrAgeMonth +
                ", usrSex=" + usrSex +
                ", createDatetime=" + createDatetime +
                ", msgId=" + msgId +
                ", usrPhone='" + usrPhone + '\'' +
                ", inquiryTemplateId=" + inquiryTemplateId +
                '}';
    }
}
