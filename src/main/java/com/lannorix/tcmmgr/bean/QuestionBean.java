/*
 * Mutable holder for one question and its reply. It has the same field names as
 * QuestDetailResponse minus userId, but patientAge is an int and all three datetimes are Strings.
 * Values are stored and returned as given, with no validation. It has no toString override and no
 * serialization support.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class QuestionBean{

    private int questionId;
    private String doctorId;
    private String doctorName;
    private String patientName;
    /**
     * Primitive int, so a missing age reads as 0, not null.
     */
    private int patientAge;
    private String patientPhone;
    /**
     * Int code that defaults to 0. Nothing here limits its range.
     */
    private int patientSex;
    private String questionContent;
    /**
     * Defaults to 0 when never set, the same as an explicit 0.
     */
    private int replyStatus;
    private String replyContent;
    /**
     * Held as a String, so no parsing or formatting happens in this class. It may be null.
     */
    private String createDatetime;
    private String replyDatetime;
    private String receiveDatetime;
    /**
     * Stored by reference, so the getter returns the caller's own list, which may be null.
     */
    private List<String> questionImages;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionId() {
        return questionId;
    }

    /**
     * No defensive copy is made, so callers that modify the returned list change this bean.
     */
    public List<String> getQuestionImages() {
        return questionImages;
    }

    public String getReceiveDatetime() {
        return receiveDatetime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDatetime() {
        return replyDatetime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImages(List<String> questionImages) {
        this.questionImages = questionImages;
    }

    public void setReceiveDatetime(String receiveDatetime) {
        this.receiveDatetime = receiveDatetime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDatetime(String replyDatetime) {
        this.replyDatetime = replyDatetime;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }
}
