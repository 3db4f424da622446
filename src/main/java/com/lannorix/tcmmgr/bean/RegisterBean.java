/*
 * Parcelable record of one registration order: the patient's details, order ids, schedule, store,
 * price, status and the clinical text fields. writeToParcel writes the 21 fields in a fixed order,
 * and both readFromParcel and the Parcel constructor read them back in exactly that order. The
 * Parcel format is positional with no field names, so adding, removing or reordering a field means
 * changing all three in step. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBean implements Parcelable {

	/**
	 * Explicit no-arg constructor, needed because declaring the Parcel constructor removes the
	 * default one.
	 */
	public RegisterBean() {
	}

	private String mainOrderId;
	private String patientName;
	private String patientPhone;
	private int patientAge;
	private int patientSex;
	private String registerOrderId;
	private int registerIndex;
	private int thDoType;
	private String registrationDate;
	private int scheduleId;
	private String scheduleName;
	private String storeId;
	private String storeName;
	/**
	 * Primitive int, so it is 0 until set. This class applies no currency or unit.
	 */
	private int registerPrice;
	/**
	 * Status code as an int that defaults to 0, with no range check.
	 */
	private int registerStat;
	private String createDatetime;
	private String patientDescription;
	private String currentSituation;
	private String pastSituation;
	private String doctorPalpation;
	private String doctorDiagnosis;

	public String getCreateDatetime() {
		return createDatetime;
	}

	public String getCurrentSituation() {
		return currentSituation;
	}

	public String getDoctorDiagnosis() {
		return doctorDiagnosis;
	}

	public String getDoctorPalpation() {
		return doctorPalpation;
	}

	public String getMainOrderId() {
		return mainOrderId;
	}

	public String getPastSituation() {
		return pastSituation;
	}

	public int getPatientAge() {
		return patientAge;
	}

	public String getPatientDescription() {
		return patientDescription;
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

	public int getRegisterIndex() {
		return registerIndex;
	}

	public String getRegisterOrderId() {
		return registerOrderId;
	}

	public int getRegisterPrice() {
		return registerPrice;
	}

	public int getRegisterStat() {
		return registerStat;
	}

	public String getRegistrationDate() {
		return registrationDate;
	}

	public int getScheduleId() {
		return scheduleId;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public int getThDoType() {
		return thDoType;
	}

	/**
	 * 读取数据
	 */
	public void readFromParcel(Parcel dest) {
		// The read order must match writeToParcel exactly. Parcel reads are positional, so reading
		// even one int where a String was written shifts every field after it.
		mainOrderId = dest.readString();
		patientName = dest.readString();
		patientPhone = dest.readString();
		patientAge = dest.readInt();
		patientSex = dest.readInt();
		registerOrderId = dest.readString();
		registerIndex = dest.readInt();
		thDoType = dest.readInt();
		registrationDate = dest.readString();
		scheduleId = dest.readInt();
		scheduleName = dest.readString();
		storeId = dest.readString();
		storeName = dest.readString();
		registerPrice = dest.readInt();
		registerStat = dest.readInt();
		createDatetime = dest.readString();
		patientDescription = dest.readString();
		currentSituation = dest.readString();
		pastSituation = dest.readString();
		doctorPalpation = dest.readString();
		doctorDiagnosis = dest.readString();
	}

	public void setCreateDatetime(String createDatetime) {
		this.createDatetime = createDatetime;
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

	public void setMainOrderId(String mainOrderId) {
		this.mainOrderId = mainOrderId;
	}

	public void setPastSituation(String pastSituation) {
		this.pastSituation = pastSituation;
	}

	public void setPatientAge(int patientAge) {
		this.patientAge = patientAge;
	}

	public void setPatientDescription(String patientDescription) {
		this.patientDescription = patientDescription;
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

	public void setRegisterIndex(int registerIndex) {
		this.registerIndex = registerIndex;
	}

	public void setRegisterOrderId(String registerOrderId) {
		this.registerOrderId = registerOrderId;
	}

	public void setRegisterPrice(int registerPrice) {
		this.registerPrice = registerPrice;
	}

	public void setRegisterStat(int registerStat) {
		this.registerStat = registerStat;
	}

	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	public void setScheduleId(int scheduleId) {
		this.scheduleId = scheduleId;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setThDoType(int thDoType) {
		this.thDoType = thDoType;
	}

	/**
	 * 写入数据
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write sequence starts mainOrderId, patientName, patientPhone, then the age and sex
		// ints. That order is the wire format that both read paths depend on. writeString accepts
		// null and the matching readString returns null.
		dest.writeString(mainOrderId);
		dest.writeString(patientName);
		dest.writeString(patientPhone);
		// Primitive fields are always written, so an unset age travels as 0.
		dest.writeInt(patientAge);
		dest.writeInt(patientSex);
		dest.writeString(registerOrderId);
		dest.writeInt(registerIndex);
		dest.writeInt(thDoType);
		dest.writeString(registrationDate);
		dest.writeInt(scheduleId);
		dest.writeString(scheduleName);
		dest.writeString(storeId);
		dest.writeString(storeName);
		dest.writeInt(registerPrice);
		dest.writeInt(registerStat);
		dest.writeString(createDatetime);
		dest.writeString(patientDescription);
		dest.writeString(currentSituation);
		dest.writeString(pastSituation);
		dest.writeString(doctorPalpation);
		// Last field written. Any new field has to be added here and at the same point in both
		// readers.
		dest.writeString(doctorDiagnosis);
	}

	/**
	 * Called only through CREATOR.createFromParcel. It mirrors readFromParcel field for field, so
	 * the two must be changed together.
	 */
	protected RegisterBean(Parcel in) {
		mainOrderId = in.readString();
		patientName = in.readString();
		patientPhone = in.readString();
		patientAge = in.readInt();
		patientSex = in.readInt();
		registerOrderId = in.readString();
		registerIndex = in.readInt();
		thDoType = in.readInt();
		registrationDate = in.readString();
		scheduleId = in.readInt();
		scheduleName = in.readString();
		storeId = in.readString();
		storeName = in.readString();
		registerPrice = in.readInt();
		registerStat = in.readInt();
		createDatetime = in.readString();
		patientDescription = in.readString();
		currentSituation = in.readString();
		pastSituation = in.readString();
		doctorPalpation = in.readString();
		doctorDiagnosis = in.readString();
	}

	/**
	 * Android finds this static field by the name CREATOR when unparcelling. It must stay public,
	 * static and final, and keep that exact name.
	 */
	public static final Creator<RegisterBean> CREATOR = new Creator<RegisterBean>() {
		@Override
		public RegisterBean createFromParcel(Parcel in) {
			return new RegisterBean(in);
		}

		@Override
		public RegisterBean[] newArray(int size) {
			// Returns an array of nulls of the requested size, which the framework fills in
			// afterwards.
			return new RegisterBean[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor, so there are no special contents to
		// declare.
		return 0;
	}
}
