/*
 * Carries a patient's name, phone, area list and detailed address between Android components as a
 * Parcelable. writeToParcel flattens the four fields in a fixed order, and CREATOR rebuilds an
 * instance through the Parcel constructor, which must read them back in that same order. The
 * no-argument constructor plus setters build an instance by hand.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeliveryInfoVO implements Parcelable {

    private String patientName;
    private String patientPhone;

    /**
     * Each AreaVO is parceled through its own CREATOR, so AreaVO must itself be Parcelable.
     */
    private ArrayList<AreaVO> areas;
    private String patientDetailAddress;

    public DeliveryInfoVO() {
    }

    public ArrayList<AreaVO> getAreas() {
        return areas;
    }

    public String getPatientDetailAddress() {
        return patientDetailAddress;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setAreas(ArrayList<AreaVO> areas) {
        this.areas = areas;
    }

    public void setPatientDetailAddress(String patientDetailAddress) {
        this.patientDetailAddress = patientDetailAddress;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    @Override
    public String toString() {
        return "DeliveryInfoVO{" +
                "patientName='" + patientName + '\'' +
                ", patientPhone='" + patientPhone + '\'' +
                ", areas=" + areas +
                ", patientDetailAddress='" + patientDetailAddress + '\'' +
                '}';
    }

    /**
     * Android looks up this public static field by name to unparcel instances; newArray supplies
     * typed arrays when lists of them are unparceled.
     */
    public static final Creator<DeliveryInfoVO> CREATOR = new Creator<DeliveryInfoVO>() {
        @Override
        public DeliveryInfoVO createFromParcel(Parcel in) {
            return new DeliveryInfoVO(in);
        }

        @Override
        public DeliveryInfoVO[] newArray(int size) {
            return new DeliveryInfoVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; reordering either side
     * shifts every later field onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.patientName);
        parcel.writeString(this.patientPhone);
        parcel.writeTypedList(areas);
        parcel.writeString(this.patientDetailAddress);
    }

    protected DeliveryInfoVO(Parcel in) {
        this.patientName = in.readString();
        this.patientPhone = in.readString();
        areas = in.createTypedArrayList(AreaVO.CREATOR);
        this.patientDetailAddress = in.readString();
    }

}
