/*
 * Plain mutable holder for the full detail of one question: ids for the question, doctor and user,
 * patient name, age, phone and sex, the question text and images, and the reply status, content
 * and timestamps. createDatetime and replyDatetime are long values, while receiveDatetime is a
 * String. It is neither Serializable nor Parcelable and has no toString, so it is only passed
 * around as a live object.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class QuestDetailResponse {

	private int questionId;
	private String doctorId;
	private String doctorName;
	private String userId;
	private String patientName;
	/**
	 * Stored as a String here, while QuestionBean keeps patient age as an int. Any conversion
	 * between the two has to parse it.
	 */
	private String patientAge;
	private String patientPhone;
	/**
	 * Primitive int code, so it is 0 when unset. No range check is done here.
	 */
	private int patientSex;
	private String questionContent;
	/**
	 * Primitive int, so an unset status reads as 0 and cannot be told apart from a status
	 * explicitly set to 0.
	 */
	private int replyStatus;
	private String replyContent;
	/**
	 * Primitive long, 0 until set. No unit or time zone is applied here.
	 */
	private long createDatetime;
	/**
	 * Also defaults to 0, which is what a question with no reply will carry unless a value is set.
	 */
	private long replyDatetime;
	/**
	 * Unlike the other two timestamps, this one is text, so it stays null until set.
	 */
	private String receiveDatetime;
	/**
	 * Stored and returned by reference, with no copy. It may be null or empty.
	 */
	private List<String> questionImages;

	public long getCreateDatetime() {
		return createDatetime;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getPatientAge() {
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

	public List<String> getQuestionImages() {
		return questionImages;
	}

	public String getReceiveDatetime() {
		return receiveDatetime;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public long getReplyDatetime() {
		return replyDatetime;
	}

	public int getReplyStatus() {
		return replyStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setCreateDatetime(long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setPatientAge(String patientAge) {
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

	public void setReplyDatetime(long replyDatetime) {
		this.replyDatetime = replyDatetime;
	}

	public void setReplyStatus(int replyStatus) {
		this.replyStatus = replyStatus;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
