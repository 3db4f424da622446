/*
 * Holds the full detail of one order and moves it between Android components as a Parcelable. It
 * covers price, status, prescription, tisane, payment, express and addressee data, invoice,
 * pharmacy and store fields, plus nested lists of price lines and attached files. writeToParcel
 * writes every field in a fixed sequence, and the protected Parcel constructor reads them back in
 * that same sequence; CREATOR wraps that constructor. The nested OrderPriceDetailBean and
 * OrderFileVO supply their own CREATORs, which createTypedArrayList uses to rebuild the two lists.
 * Nullable numbers are boxed Integers sent with writeValue, while primitives use writeInt or
 * writeDouble.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements only Parcelable, not Serializable, so instances travel through Parcel rather than
 * java.io streams.
 */
public class OrderDetailVO implements Parcelable {
    private String orderId;

    /**
     * Sent with writeDouble and read with readDouble, so the exact double bits survive the parcel
     * round trip.
     */
    private double orderPrice;

    /**
     * Primitive int fields like this one default to 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private int orderStatus;

    private String createDatetime;

    private String prescriptionImageUrl;

    private int orderRefType;

    private String orderNumber;

    private String prescriptionDoctorName;

    private String prescriptionUserName;

    private String prescriptionId;

    private int bagCount;

    private int tisaneCount;

    private int tisaneMedicinalType;

    private int filterBagCount;

    private int payType;

    private int preType;

    private int expressType;

    private String senderName;

    private String senderTel;

    private String expressNumber;

    private String expressCompanyCode;

    private String expressCompanyName;

    private String addresseeName;

    private String addresseeAddress;

    private String addresseePhone;

    private String prescriptionAssociatedUserName;

    private String prescriptionAssociatedUserAvatar;

    /**
     * Stays null unless set. writeTypedList writes -1 for a null list and createTypedArrayList
     * turns -1 back into null, so null is kept rather than becoming an empty list.
     */
    private List<OrderPriceDetailBean> orderPriceDetail;

    /**
     * Boxed Integer fields like this one may be null, unlike the int fields. writeValue tags each
     * value with its type so readValue can hand back either null or an Integer.
     */
    private Integer odrMedicineType;

    private Integer choicenessEnable;

    private String orderContent;

    private Integer dorDiffPrice;

    private Integer difforderFlag;

    /**
     * Plain int, so it is never null and is sent with writeInt, unlike the boxed fields around it.
     */
    private int odrInvoice;

    private String odrInvoiceTitle;

    /**
     * Same null handling as orderPriceDetail; each element is parcelled through OrderFileVO's own
     * writeToParcel and CREATOR.
     */
    private List<OrderFileVO> orderFileVOList;

    private Integer phyId;

    private String pharmacyName;

    private int tisaneCapacity;

    private String prescriptionAssociatedUserId;

    private int tisaneType;

    /**
     * Parcelled right after tisaneType. Nothing in this class derives one from the other, so each
     * must be set on its own.
     */
    private String tisaneTypeString;

    /**
     * storeName and storeId are written last and read last; toString prints neither of them.
     */
    private String storeName;

    private String storeId;

    /**
     * A boxed Integer constant with value 1. Calling HAVE_DIFF_PRICE.equals(x) returns false
     * instead of throwing when x is null, while unboxing a null x for an int comparison would
     * throw NullPointerException.
     */
    public static final Integer HAVE_DIFF_PRICE = 1;

    /**
     * Leaves every field at its default: null for object fields, 0 for ints and 0.0 for
     * orderPrice.
     */
    public OrderDetailVO() {
    }

    public String getAddresseeAddress() {
        return addresseeAddress;
    }

    public String getAddresseeName() {
        return addresseeName;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public int getBagCount() {
        return bagCount;
    }

    /**
     * Returns the boxed value, which may be null; assigning it to an int unboxes it and throws
     * NullPointerException on null.
     */
    public Integer getChoicenessEnable() {
        return choicenessEnable;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public Integer getDifforderFlag() {
        return difforderFlag;
    }

    public Integer getDorDiffPrice() {
        return dorDiffPrice;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public int getExpressType() {
        return expressType;
    }

    public int getFilterBagCount() {
        return filterBagCount;
    }

    public int getOdrInvoice() {
        return odrInvoice;
    }

    public String getOdrInvoiceTitle() {
        return odrInvoiceTitle;
    }

    public Integer getOdrMedicineType() {
        return odrMedicineType;
    }

    public String getOrderContent() {
        return orderContent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<OrderFileVO> getOrderFileVOList() {
        return orderFileVOList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    /**
     * Same reference rule as getOrderFileVOList: the caller gets the live list, which may also be
     * null.
     */
    public List<OrderPriceDetailBean> getOrderPriceDetail() {
        return orderPriceDetail;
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

    public String getPharmacyName() {
        return pharmacyName;
    }

    public Integer getPhyId() {
        return phyId;
    }

    public int getPreType() {
        return preType;
    }

    public String getPrescriptionAssociatedUserAvatar() {
        return prescriptionAssociatedUserAvatar;
    }

    public String getPrescriptionAssociatedUserId() {
        return prescriptionAssociatedUserId;
    }

    public String getPrescriptionAssociatedUserName() {
        return prescriptionAssociatedUserName;
    }

    public String getPrescriptionDoctorName() {
        return prescriptionDoctorName;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public String getPrescriptionUserName() {
        return prescriptionUserName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTisaneCapacity() {
        return tisaneCapacity;
    }

    public int getTisaneCount() {
        return tisaneCount;
    }

    public int getTisaneMedicinalType() {
        return tisaneMedicinalType;
    }

    public int getTisaneType() {
        return tisaneType;
    }

    public String getTisaneTypeString() {
        return tisaneTypeString;
    }

    public void setAddresseeAddress(String addresseeAddress) {
        this.addresseeAddress = addresseeAddress;
    }

    public void setAddresseeName(String addresseeName) {
        this.addresseeName = addresseeName;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
    }

    public void setChoicenessEnable(Integer choicenessEnable) {
        this.choicenessEnable = choicenessEnable;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDifforderFlag(Integer difforderFlag) {
        this.difforderFlag = difforderFlag;
    }

    public void setDorDiffPrice(Integer dorDiffPrice) {
        this.dorDiffPrice = dorDiffPrice;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public void setFilterBagCount(int filterBagCount) {
        this.filterBagCount = filterBagCount;
    }

    public void setOdrInvoice(int odrInvoice) {
        this.odrInvoice = odrInvoice;
    }

    public void setOdrInvoiceTitle(String odrInvoiceTitle) {
        this.odrInvoiceTitle = odrInvoiceTitle;
    }

    public void setOdrMedicineType(Integer odrMedicineType) {
        this.odrMedicineType = odrMedicineType;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list also change this
     * object.
     */
    public void setOrderFileVOList(List<OrderFileVO> orderFileVOList) {
        this.orderFileVOList = orderFileVOList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Keeps the given reference, including null, which writeToParcel then sends as -1.
     */
    public void setOrderPriceDetail(List<OrderPriceDetailBean> orderPriceDetail) {
        this.orderPriceDetail = orderPriceDetail;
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

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public void setPhyId(Integer phyId) {
        this.phyId = phyId;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public void setPrescriptionAssociatedUserAvatar(String prescriptionAssociatedUserAvatar) {
        this.prescriptionAssociatedUserAvatar = prescriptionAssociatedUserAvatar;
    }

    public void setPrescriptionAssociatedUserId(String prescriptionAssociatedUserId) {
        this.prescriptionAssociatedUserId = prescriptionAssociatedUserId;
    }

    public void setPrescriptionAssociatedUserName(String prescriptionAssociatedUserName) {
        this.prescriptionAssociatedUserName = prescriptionAssociatedUserName;
    }

    public void setPrescriptionDoctorName(String prescriptionDoctorName) {
        this.prescriptionDoctorName = prescriptionDoctorName;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setPrescriptionUserName(String prescriptionUserName) {
        this.prescriptionUserName = prescriptionUserName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTisaneCapacity(int tisaneCapacity) {
        this.tisaneCapacity = tisaneCapacity;
    }

    public void setTisaneCount(int tisaneCount) {
        this.tisaneCount = tisaneCount;
    }

    public void setTisaneMedicinalType(int tisaneMedicinalType) {
        this.tisaneMedicinalType = tisaneMedicinalType;
    }

    public void setTisaneType(int tisaneType) {
        this.tisaneType = tisaneType;
    }

    public void setTisaneTypeString(String tisaneTypeString) {
        this.tisaneTypeString = tisaneTypeString;
    }

    @Override
    public String toString() {
        // Prints fields in parcel order up to tisaneTypeString; the two nested lists print through
        // their element classes' toString.
        return "OrderDetailVO{" +
                "orderId='" + orderId + '\'' +
                ", orderPrice=" + orderPrice +
                ", orderStatus=" + orderStatus +
                ", createDatetime='" + createDatetime + '\'' +
                ", prescriptionImageUrl='" + prescriptionImageUrl + '\'' +
                ", orderRefType=" + orderRefType +
                ", orderNumber='" + orderNumber + '\'' +
                ", prescriptionDoctorName='" + prescriptionDoctorName + '\'' +
                ", prescriptionUserName='" + prescriptionUserName + '\'' +
                ", prescriptionId='" + prescriptionId + '\'' +
                ", bagCount=" + bagCount +
                ", tisaneCount=" + tisaneCount +
                ", tisaneMedicinalType=" + tisaneMedicinalType +
                ", filterBagCount=" + filterBagCount +
                ", payType=" + payType +
                ", preType=" + preType +
                ", expressType=" + expressType +
                ", senderName='" + senderName + '\'' +
                ", senderTel='" + senderTel + '\'' +
                ", expressNumber='" + expressNumber + '\'' +
                ", expressCompanyCode='" + expressCompanyCode + '\'' +
                ", expressCompanyName='" + expressCompanyName + '\'' +
                ", addresseeName='" + addresseeName + '\'' +
                ", addresseeAddress='" + addresseeAddress + '\'' +
                ", addresseePhone='" + addresseePhone + '\'' +
                ", prescriptionAssociatedUserName='" + prescriptionAssociatedUserName + '\'' +
                ", prescriptionAssociatedUserAvatar='" + prescriptionAssociatedUserAvatar + '\'' +
                ", orderPriceDetail=" + orderPriceDetail +
                ", odrMedicineType=" + odrMedicineType +
                ", choicenessEnable=" + choicenessEnable +
                ", orderContent='" + orderContent + '\'' +
                ", dorDiffPrice=" + dorDiffPrice +
                ", difforderFlag=" + difforderFlag +
                ", odrInvoice=" + odrInvoice +
                ", odrInvoiceTitle='" + odrInvoiceTitle + '\'' +
                ", orderFileVOList=" + orderFileVOList +
                ", phyId=" + phyId +
                ", pharmacyName='" + pharmacyName + '\'' +
                ", tisaneCapacity=" + tisaneCapacity +
                ", prescriptionAssociatedUserId='" + prescriptionAssociatedUserId + '\'' +
                ", tisaneType=" + tisaneType +
                ", tisaneTypeString='" + tisaneTypeString + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this sequence. A Parcel carries no field names,
        // so adding, removing or reordering a write here without the matching change there shifts
        // every later read, for example reading a string where an int was written.
        dest.writeString(this.orderId);
        dest.writeDouble(this.orderPrice);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.createDatetime);
        dest.writeString(this.prescriptionImageUrl);
        dest.writeInt(this.orderRefType);
        dest.writeString(this.orderNumber);
        dest.writeString(this.prescriptionDoctorName);
        dest.writeString(this.prescriptionUserName);
        dest.writeString(this.prescriptionId);
        dest.writeInt(this.bagCount);
        dest.writeInt(this.tisaneCount);
        dest.writeInt(this.tisaneMedicinalType);
        dest.writeInt(this.filterBagCount);
        dest.writeInt(this.payType);
        dest.writeInt(this.preType);
        dest.writeInt(this.expressType);
        dest.writeString(this.senderName);
        dest.writeString(this.senderTel);
        dest.writeString(this.expressNumber);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.addresseeName);
        dest.writeString(this.addresseeAddress);
        dest.writeString(this.addresseePhone);
        dest.writeString(this.prescriptionAssociatedUserName);
        dest.writeString(this.prescriptionAssociatedUserAvatar);
        // Writes the element count and then each element through
        // OrderPriceDetailBean.writeToParcel; a null list is written as -1.
        dest.writeTypedList(this.orderPriceDetail);
        // writeValue stores a type tag before the value, so a null Integer survives; writeInt
        // would need an unboxed int and throw on null.
        dest.writeValue(this.odrMedicineType);
        dest.writeValue(this.choicenessEnable);
        dest.writeString(this.orderContent);
        dest.writeValue(this.dorDiffPrice);
        dest.writeValue(this.difforderFlag);
        // odrInvoice is a primitive, so writeInt is enough and readInt reads it back at the
        // matching position.
        dest.writeInt(this.odrInvoice);
        dest.writeString(this.odrInvoiceTitle);
        // Written in the same count-then-elements form as orderPriceDetail, using
        // OrderFileVO.writeToParcel for each element.
        dest.writeTypedList(this.orderFileVOList);
        // phyId is boxed, so it goes through writeValue like the other nullable Integers.
        dest.writeValue(this.phyId);
        dest.writeString(this.pharmacyName);
        dest.writeInt(this.tisaneCapacity);
        dest.writeString(this.prescriptionAssociatedUserId);
        dest.writeInt(this.tisaneType);
        dest.writeString(this.tisaneTypeString);
        // These two writes must stay the final two reads in the Parcel constructor.
        dest.writeString(this.storeName);
        dest.writeString(this.storeId);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. It is protected, so code
     * outside the package and subclasses reaches it through CREATOR.createFromParcel.
     */
    protected OrderDetailVO(Parcel in) {
        this.orderId = in.readString();
        this.orderPrice = in.readDouble();
        this.orderStatus = in.readInt();
        this.createDatetime = in.readString();
        this.prescriptionImageUrl = in.readString();
        this.orderRefType = in.readInt();
        this.orderNumber = in.readString();
        this.prescriptionDoctorName = in.readString();
        this.prescriptionUserName = in.readString();
        this.prescriptionId = in.readString();
        this.bagCount = in.readInt();
        this.tisaneCount = in.readInt();
        this.tisaneMedicinalType = in.readInt();
        this.filterBagCount = in.readInt();
        this.payType = in.readInt();
        this.preType = in.readInt();
        this.expressType = in.readInt();
        this.senderName = in.readString();
        this.senderTel = in.readString();
        this.expressNumber = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.addresseeName = in.readString();
        this.addresseeAddress = in.readString();
        this.addresseePhone = in.readString();
        this.prescriptionAssociatedUserName = in.readString();
        this.prescriptionAssociatedUserAvatar = in.readString();
        // Uses the nested class's CREATOR to build each element, and yields null when -1 was
        // written for a null list.
        this.orderPriceDetail = in.createTypedArrayList(OrderPriceDetailBean.CREATOR);
        // readValue returns Object; the cast matches what writeValue stored at this position,
        // either an Integer or null.
        this.odrMedicineType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.choicenessEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderContent = in.readString();
        this.dorDiffPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.difforderFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.odrInvoice = in.readInt();
        this.odrInvoiceTitle = in.readString();
        // Rebuilt through OrderFileVO.CREATOR, mirroring the writeTypedList call for
        // orderFileVOList.
        this.orderFileVOList = in.createTypedArrayList(OrderFileVO.CREATOR);
        // phyId is read back at the position where writeValue stored it, between orderFileVOList
        // and pharmacyName.
        this.phyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pharmacyName = in.readString();
        this.tisaneCapacity = in.readInt();
        this.prescriptionAssociatedUserId = in.readString();
        this.tisaneType = in.readInt();
        this.tisaneTypeString = in.readString();
        this.storeName = in.readString();
        this.storeId = in.readString();
    }

    /**
     * The Android runtime and Parcel.createTypedArrayList look this field up under the exact name
     * CREATOR, so it must stay public, static and named this way.
     */
    public static final Parcelable.Creator<OrderDetailVO> CREATOR = new Parcelable.Creator<OrderDetailVO>() {
        @Override
        public OrderDetailVO createFromParcel(Parcel source) {
            return new OrderDetailVO(source);
        }

        @Override
        public OrderDetailVO[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the framework fills it
            // through createFromParcel.
            return new OrderDetailVO[size];
        }
    };

    /**
     * Static nested Parcelable for one price line, so it can be created without an outer
     * OrderDetailVO. It holds an int type code, a double price and two strings.
     */
    public static class OrderPriceDetailBean implements Parcelable {
        private int itemType;

        private double itemPrice;

        private String itemTypeValue;
        private String nullDesc;

        /**
         * Sets only the two strings, taken in the order nullDesc then itemTypeValue; itemType
         * stays 0 and itemPrice 0.0.
         */
        public OrderPriceDetailBean(String nullDesc, String itemTypeValue) {
            this.nullDesc = nullDesc;
            this.itemTypeValue = itemTypeValue;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemTypeValue() {
            return itemTypeValue;
        }

        public String getNullDesc() {
            return nullDesc;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setItemTypeValue(String itemTypeValue) {
            this.itemTypeValue = itemTypeValue;
        }

        public void setNullDesc(String nullDesc) {
            this.nullDesc = nullDesc;
        }

        @Override
        public String toString() {
            return "OrderPriceDetailBean{" +
                    "itemPrice=" + itemPrice +
                    ", itemType=" + itemType +
                    ", itemTypeValue='" + itemTypeValue + '\'' +
                    ", nullDesc='" + nullDesc + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order itemType, itemPrice, itemTypeValue, nullDesc must match the read order
            // in the Parcel constructor below.
            dest.writeInt(this.itemType);
            dest.writeDouble(this.itemPrice);
            dest.writeString(this.itemTypeValue);
            dest.writeString(this.nullDesc);
        }

        /**
         * Leaves all four fields at their defaults; the framework itself uses the Parcel
         * constructor instead.
         */
        public OrderPriceDetailBean() {
        }

        protected OrderPriceDetailBean(Parcel in) {
            this.itemType = in.readInt();
            this.itemPrice = in.readDouble();
            this.itemTypeValue = in.readString();
            this.nullDesc = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList call to rebuild orderPriceDetail element
         * by element.
         */
        public static final Parcelable.Creator<OrderPriceDetailBean> CREATOR = new Parcelable.Creator<OrderPriceDetailBean>() {
            @Override
            public OrderPriceDetailBean createFromParcel(Parcel source) {
                return new OrderPriceDetailBean(source);
            }

            @Override
            public OrderPriceDetailBean[] newArray(int size) {
                return new OrderPriceDetailBean[size];
            }
        };
    }
}
