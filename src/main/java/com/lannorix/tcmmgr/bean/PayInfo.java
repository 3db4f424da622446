/*
 * Carries one order's payment details (id, type, online/offline type, price, result, payment type,
 * activity type, source and a code) between Android components as a Parcelable. writeToParcel and
 * the protected Parcel constructor handle the nine fields in the same fixed order and with
 * matching types. CREATOR is the entry the framework calls to rebuild an instance, and it routes
 * to that constructor. The public no-arg constructor plus setters build an instance by hand, and
 * toString lists all nine fields.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {
    /**
     * Nothing in this class ties these two constants to orderType or checks that a stored
     * orderType equals one of them, so any int is kept and parceled as given.
     */
    public static final int TYPE_ORDER_PRESP = 10;//10=处方单
    public static final int TYPE_ORDER_DIFF = 11;//11=差价单

    private String orderId;
    private int orderType;
    private int onlineOrOfflineType;
    /**
     * Stored as a double, so a fractional amount such as 0.1 is held as a binary approximation;
     * writeDouble and readDouble carry that exact bit pattern across unchanged.
     */
    private double orderPrice;
    private int payResult;//支付结果
    private int payType;
    private int activityType;
    private int paySource;
    private String code;

    /**
     * Leaves orderId and code null and every number at 0 until the setters run.
     */
    public PayInfo() {
    }

    public int getActivityType() {
        return activityType;
    }

    public String getCode() {
        return code;
    }

    public int getOnlineOrOfflineType() {
        return onlineOrOfflineType;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayResult() {
        return payResult;
    }

    public int getPaySource() {
        return paySource;
    }

    public int getPayType() {
        return payType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOnlineOrOfflineType(int onlineOrOfflineType) {
        this.onlineOrOfflineType = onlineOrOfflineType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderType=" + orderType +
                ", onlineOrOfflineType=" + onlineOrOfflineType +
                ", orderPrice=" + orderPrice +
                ", payResult=" + payResult +
                ", payType=" + payType +
                ", activityType=" + activityType +
                ", paySource=" + paySource +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and numbers and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: the Parcel constructor reads in exactly this order,
        // so adding, removing or moving one write without the same change there shifts every later
        // value into the wrong field.
        dest.writeString(this.orderId);
        dest.writeInt(this.orderType);
        dest.writeInt(this.onlineOrOfflineType);
        dest.writeDouble(this.orderPrice);
        dest.writeInt(this.payResult);
        dest.writeInt(this.payType);
        dest.writeInt(this.activityType);
        dest.writeInt(this.paySource);
        // A null code or orderId is written as a null string and comes back as null from
        // readString.
        dest.writeString(this.code);
    }

    /**
     * Must mirror writeToParcel one to one. For example, the fourth read is readDouble because the
     * fourth write was the double orderPrice, and reading it as an int would misalign the rest.
     */
    protected PayInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderType = in.readInt();
        this.onlineOrOfflineType = in.readInt();
        this.orderPrice = in.readDouble();
        this.payResult = in.readInt();
        this.payType = in.readInt();
        this.activityType = in.readInt();
        this.paySource = in.readInt();
        this.code = in.readString();
    }

    /**
     * The framework looks this field up by the name CREATOR when unparceling, so renaming or
     * removing it makes reading a PayInfo from a Parcel fail at runtime.
     */
    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel source) {
            return new PayInfo(source);
        }

        @Override
        public PayInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills
            // when reading a typed array.
            return new PayInfo[size];
        }
    };
}
