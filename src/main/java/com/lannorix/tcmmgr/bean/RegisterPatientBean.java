/*
 * Holds a patient's basic details for a registration and is Parcelable, so the object can be put
 * in an Intent or Bundle and rebuilt on the other side. writeToParcel writes name, phone, age, sex
 * in that order, and the Parcel constructor reads them back in the same order, so both must change
 * together.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 挂号病人基本信息
 */

public class RegisterPatientBean implements Parcelable {

    /**
     * Declared because adding the Parcel constructor removes the implicit default one.
     */
    public RegisterPatientBean() {
    }

    private int patientAge;//年龄
    private String patientName;//病人名称
    private String patientPhone;//电话
    private int patientSex;//性别 2男 1女


    protected RegisterPatientBean(Parcel in) {
        patientName = in.readString();
        patientPhone = in.readString();
        // Reads must follow the write order exactly; swapping these two ints would silently
        // exchange age and sex without any error.
        patientAge = in.readInt();
        patientSex = in.readInt();
    }

    public static final Creator<RegisterPatientBean> CREATOR = new Creator<RegisterPatientBean>() {
        @Override
        public RegisterPatientBean createFromParcel(Parcel in) {
            return new RegisterPatientBean(in);
        }

        @Override
        public RegisterPatientBean[] newArray(int size) {
            return new RegisterPatientBean[size];
        }
    };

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

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientName);
        dest.writeString(patientPhone);
        dest.writeInt(patientAge);
        dest.writeInt(patientSex);
    }
}
