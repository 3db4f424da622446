/*
 * Holds one order's data: id, price, status, creation timestamp, image location, several integer
 * type codes, and the patient's name, age, age in months and sex. It is Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor walk the fields in
 * the same fixed order, and Android rebuilds instances through CREATOR. The other way to fill an
 * instance is the no-argument constructor followed by the setters.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * description： 订单
 */
public class OrderVO implements Parcelable {

    private String orderId;

    /**
     * 订单价格
     */
    private BigDecimal orderPrice;

    /**
     * 订单状态
     */
    private int orderStatus;


    /**
     * 创建时间戳
     */
    private long createDatetime;

    /**
     * 处方图片地址
     */
    private String prescriptionImageUrl;

    /**
     * 订单处方类型
     */
    private int orderRefType;

    private int preType;

    private int payType;

    private String userName;

    private int userAge;

    private int userAgeMonth;

    private int userSex;

    // 药品类型
    private int odrMedicineType;

    /**
     * Leaves every field at its default (null for the strings and price, 0 for the numbers) so a
     * caller can fill it through the setters.
     */
    public OrderVO() {
    }

    public long getCreateDatetime() {
        return createDatetime;
    }

    public int getOdrMedicineType() {
        return odrMedicineType;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public int getOrderRefType() {
        return orderRefType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getPreType() {
        return preType;
    }

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public int getUserAge() {
        return userAge;
    }

    public int getUserAgeMonth() {
        return userAgeMonth;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setCreateDatetime(long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setOdrMedicineType(int odrMedicineType) {
        this.odrMedicineType = odrMedicineType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderRefType(int orderRefType) {
        this.orderRefType = orderRefType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserAgeMonth(int userAgeMonth) {
        this.userAgeMonth = userAgeMonth;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    @Override
    public String toString() {
        return "OrderVO{" +
                "orderId='" + orderId + '\'' +
                ", orderPrice=" + orderPrice +
                ", orderStatus=" + orderStatus +
                ", createDatetime=" + createDatetime +
                ", prescriptionImageUrl='" + prescriptionImageUrl + '\'' +
                ", orderRefType=" + orderRefType +
                ", preType=" + preType +
                ", payType=" + payType +
                ", userName='" + userName + '\'' +
                ", userAge=" + userAge +
                ", userAgeMonth=" + userAgeMonth +
                ", userSex=" + userSex +
                ", odrMedicineType=" + odrMedicineType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor, which is the only
        // content flag the Parcelable contract defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor must read the
        // same types in exactly this sequence, so adding, removing or moving a field means
        // changing both places together.
        dest.writeString(this.orderId);
        // Parcel has no direct BigDecimal writer, so the price goes through Java serialization. A
        // null price is written as null and read back as null.
        dest.writeSerializable(this.orderPrice);
        dest.writeInt(this.orderStatus);
        // createDatetime is the only long field. Writing it with writeInt instead would shift
        // every later read by four bytes.
        dest.writeLong(this.createDatetime);
        dest.writeString(this.prescriptionImageUrl);
        dest.writeInt(this.orderRefType);
        dest.writeInt(this.preType);
        dest.writeInt(this.payType);
        dest.writeString(this.userName);
        dest.writeInt(this.userAge);
        dest.writeInt(this.userAgeMonth);
        dest.writeInt(this.userSex);
        dest.writeInt(this.odrMedicineType);
    }

    protected OrderVO(Parcel in) {
        this.orderId = in.readString();
        // The cast matches the writeSerializable call above. If the write and read orders drifted
        // apart, this line would meet a value of another type and throw.
        this.orderPrice = (BigDecimal) in.readSerializable();
        this.orderStatus = in.readInt();
        this.createDatetime = in.readLong();
        this.prescriptionImageUrl = in.readString();
        this.orderRefType = in.readInt();
        this.preType = in.readInt();
        this.payType = in.readInt();
        this.userName = in.readString();
        this.userAge = in.readInt();
        this.userAgeMonth = in.readInt();
        this.userSex = in.readInt();
        this.odrMedicineType = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an OrderVO from a parcel and newArray to allocate
     * typed arrays. Both are required by the Parcelable contract.
     */
    public static final Creator<OrderVO> CREATOR = new Creator<OrderVO>() {
        @Override
        public OrderVO createFromParcel(Parcel source) {
            return new OrderVO(source);
        }

        @Override
        public OrderVO[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // them.
            return new OrderVO[size];
        }
    };
}
