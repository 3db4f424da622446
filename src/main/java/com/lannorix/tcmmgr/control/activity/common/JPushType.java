/*
 * Translates the type code string carried by a push message into the screen class to open and a
 * label, using two linear lookups over the constants. No constant uses "4" or "8". Several codes
 * share a target: "6", "9", "14" and "17" all open FollowupActivity, and "2" and "10" both open
 * NewFansRequestActivity. The label does not always match the class; for example, code "6" carries
 * "PatientActivity".
 */
package com.lannorix.tcmmgr.control.activity.common;

import com.lannorix.tcmmgr.control.activity.MainTabActivity;
import com.lannorix.tcmmgr.control.activity.appoint.AppointActivity;
import com.lannorix.tcmmgr.control.activity.followup.FollowupActivity;
import com.lannorix.tcmmgr.control.activity.me.capital.CapitalManagerDetailActivity;
import com.lannorix.tcmmgr.control.activity.me.dynamic.DynamicActivity;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.control.activity.patient.HonorWallActivity;
import com.lannorix.tcmmgr.control.activity.patient.NewFansRequestActivity;
import com.lannorix.tcmmgr.control.activity.patient.TakePictureHisActivity;
import com.lannorix.tcmmgr.control.activity.setting.FeedBackActivity;
import com.lannorix.tcmmgr.control.activity.workroom.HeadLineDetailActivity;

public enum JPushType {
	NEW_BANNER("1", "HonorWallActivity", HonorWallActivity.class), NEW_FALLOW("2", "NewFansRequestActivity", NewFansRequestActivity.class), ASSETS_CHANGE
			("3", "CapitalManagerDetailActivity", CapitalManagerDetailActivity.class), AUTH_STATUS("5", "MainTabActivity", MainTabActivity.class), FOLLOWUP_MESSAGE("6", "PatientActivity",
			FollowupActivity.class), NEW_APPOINT("7", "AppointActivity", AppointActivity.class),
	PRESCRIPTION_STATUS("9", "PrescriptionDetailActivity", FollowupActivity.class), NEW_PATIENT("10", "NewFansRequestActivity", NewFansRequestActivity.class), OPEN_CLASS_DETAIL("11",
			"HeadLineDetailActivity", HeadLineDetailActivity.class), TAKE_PICTURE_HIS("12", "TakePictureHisActivity",
			TakePictureHisActivity.class), NEW_DYNAMIC_COMMENT("13", "DynamicActivity", DynamicActivity.class), ELECTRON_PRESCRIPTION_STATUS("14", "electronPrescription",
			FollowupActivity.class), FEEDBACK("15", "FeedBackActivity", FeedBackActivity.class), MICRO_COURSE_PUSH("16", "MicroCourseDetailsActivity", MicroCourseDetailsActivity.class),
	MASS_MESSAGE_PUSH("17", "massMessagePush", FollowupActivity.class);

	private String type;
	private String name;
	private Class cls;

	JPushType(String type, String name, Class cls) {
		this.type = type;
		this.name = name;
		this.cls = cls;
	}

	/**
	 * Returns the class of the first constant whose type equals typeCode, or null when none
	 * matches. For example, "9" gives FollowupActivity.class. typeCode must be non-null because
	 * equals is called on it.
	 */
	public static Class getIntentClass(String typeCode) {
		for (JPushType c : JPushType.values()) {
			if (typeCode.equals(c.getType())) {
				return c.cls;
			}
		}
		return null;
	}

	/**
	 * Same scan as getIntentClass but returns the label. So "9" gives "PrescriptionDetailActivity"
	 * even though its class is FollowupActivity, and an unmatched code gives null. code must be
	 * non-null.
	 */
	public static String getName(String code) {
		for (JPushType c : JPushType.values()) {
			if (code.equals(c.getType())) {
				return c.name;
			}
		}
		return null;
	}

	public Class getCls() {
		return cls;
	}

	public String getType() {
		return type;
	}

	/**
	 * Setters mutate the shared constant, so every later lookup by any caller sees the new type,
	 * label or class.
	 */
	public void setCls(Class cls) {
		this.cls = cls;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

}
