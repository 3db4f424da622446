/*
 * Plain mutable holder for the descriptive part of one registration: the register order id, a
 * return scheduling date, and the patient description, current and past situation, palpation and
 * diagnosis texts. These last five match fields in RegisterBean, but this class adds
 * returnSchedulingDate and is neither Serializable nor Parcelable. Every field is a String that
 * starts null.
 */
package com.lannorix.tcmmgr.bean;

public class RegisterDescribeBean {

	public RegisterDescribeBean() {
	}

	private String registerOrderId;
	/**
	 * Kept as a String, with no parsing or format check in this class.
	 */
	private String returnSchedulingDate;
	private String patientDescription;
	private String currentSituation;
	private String pastSituation;
	private String doctorPalpation;
	private String doctorDiagnosis;

	public String getCurrentSituation() {
		return currentSituation;
	}

	public String getDoctorDiagnosis() {
		return doctorDiagnosis;
	}

	public String getDoctorPalpation() {
		return doctorPalpation;
	}

	public String getPastSituation() {
		return pastSituation;
	}

	public String getPatientDescription() {
		return patientDescription;
	}

	public String getRegisterOrderId() {
		return registerOrderId;
	}

	public String getReturnSchedulingDate() {
		return returnSchedulingDate;
	}

	public void setCurrentSituation(String currentSituation) {
		this.currentSituation = currentSituation;
	}

	public void setDoctorDiagnosis(String doctorDiagnosis) {
		this.doctorDiagnosis = doctorDiagnosis;
	}

	public void setDoctorPalpation(String doctorPalpation) {
		this.doctorPalpation = doctorPalpation;
	}

	public void setPastSituation(String pastSituation) {
		this.pastSituation = pastSituation;
	}

	public void setPatientDescription(String patientDescription) {
		this.patientDescription = patientDescription;
	}

	public void setRegisterOrderId(String registerOrderId) {
		this.registerOrderId = registerOrderId;
	}

	public void setReturnSchedulingDate(String returnSchedulingDate) {
		this.returnSchedulingDate = returnSchedulingDate;
	}

}
