/*
 * Holds six fields for one file record tied to an order and moves them between Android components
 * through Parcelable. writeToParcel and the protected Parcel constructor handle the fields in the
 * same order. CREATOR lets Parcel.createTypedArrayList rebuild lists of these, as OrderDetailVO
 * does for its file list.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderFileVO implements Parcelable {

    /**
     * Boxed so the value can stay null; boxed fields are parcelled with writeValue, which records
     * null as well as numbers.
     */
    private Integer ofeId;
    private String actId;
    private String odrId;
    private Integer odrStatus;
    private String ofeName;
    /**
     * A primitive long, so it is 0 when never set and is parcelled with writeLong.
     */
    private long createDatetime;

    public OrderFileVO() {
    }

    public String getActId() {
        return actId;
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public String getOdrId() {
        return odrId;
    }

    public Integer getOdrStatus() {
        return odrStatus;
    }

    public Integer getOfeId() {
        return ofeId;
    }

    public String getOfeName() {
        return ofeName;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setOdrId(String odrId) {
        this.odrId = odrId;
    }

    public void setOdrStatus(Integer odrStatus) {
        this.odrStatus = odrStatus;
    }

    public void setOfeId(Integer ofeId) {
        this.ofeId = ofeId;
    }

    public void setOfeName(String ofeName) {
        this.ofeName = ofeName;
    }

    @Override
    public String toString() {
        return "OrderFileVO{" +
                "ofeId=" + ofeId +
                ", actId='" + actId + '\'' +
                ", odrId='" + odrId + '\'' +
                ", odrStatus=" + odrStatus +
                ", ofeName='" + ofeName + '\'' +
                ", createDatetime=" + createDatetime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads in the Parcel constructor must follow exactly this order, since a Parcel carries
        // no field names; swapping two lines here alone would shift every later read.
        dest.writeValue(this.ofeId);
        dest.writeString(this.actId);
        dest.writeString(this.odrId);
        dest.writeValue(this.odrStatus);
        dest.writeString(this.ofeName);
        dest.writeLong(this.createDatetime);
    }

    protected OrderFileVO(Parcel in) {
        // readValue returns Object, and the cast back to Integer matches the writeValue call at
        // this position. The class loader argument is used to resolve the stored value's type.
        this.ofeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actId = in.readString();
        this.odrId = in.readString();
        this.odrStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ofeName = in.readString();
        // createDatetime is last in both methods, so any new field must be appended after it on
        // both sides.
        this.createDatetime = in.readLong();
    }

    /**
     * The framework finds this field by the name CREATOR; newArray only allocates an empty typed
     * array of the requested size.
     */
    public static final Parcelable.Creator<OrderFileVO> CREATOR = new Parcelable.Creator<OrderFileVO>() {
        @Override
        public OrderFileVO createFromParcel(Parcel source) {
            return new OrderFileVO(source);
        }

        @Override
        public OrderFileVO[] newArray(int size) {
            return new OrderFileVO[size];
        }
    };
}
