/*
 * Maps a fixed set of screen keys to the integer codes 5 through 21. Each constant stores a name
 * string equal to its own identifier, and getName(int) turns a code back into that string.
 */
package com.lannorix.tcmmgr.control.activity.common;

public enum IntentCode {
	HonorWallActivity("HonorWallActivity", 5),
	NewFansRequestActivity("NewFansRequestActivity", 6),
	FeedBackDetailActivty("FeedBackDetailActivty", 7),
	DoctorEditActivity("DoctorEditActivity", 8),
	IntroductionEdit("IntroductionEdit", 9),
	ExbertDiseaseFinish("ExbertDiseaseFinish", 10),
	Me("Me", 11),
	ExbertDisease("ExbertDisease", 12),
	DoctorAuthActivity("DoctorAuthActivity", 13),
	CameraActivity("CameraActivity", 14),
	DoctorNameEdit("DoctorNameEdit", 15),
	ElectNewAddDrug("ElectNewAddDrug", 16),
	ElecPatientInfoActivity("ElecPatientInfoActivity", 17),
	ElectCommonPrescriptionActivity("ElectCommonPrescriptionActivity", 18),
	EditAddressActivity("EditAddressActivity", 19),
	RegisterEditPersonActivity("RegisterEditPersonActivity", 20),
	ChooseXieDingActivity("ChooseXieDingActivity", 21);

	private String name;
	private int value;

	IntentCode(String name, int value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Scans the constants in declaration order and returns the stored name of the first one whose
	 * value equals index. For example, getName(9) gives "IntroductionEdit", and a code that no
	 * constant holds, such as 4, yields null.
	 */
	public static String getName(int index) {
		for (IntentCode c : IntentCode.values()) {
			if (c.getValue() == index) {
				return c.name;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Setters change the single shared constant, so a new name or value changes what getName(int)
	 * returns for every caller.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}
}
