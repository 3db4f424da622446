/*
 * Gathers the choices for one order: store, package and filter counts, unit prices, invoice
 * settings, payment, delivery details and the chosen courier as an ExpressVO. All members are
 * plain accessors with no validation or derived values, so any total built from unit prices and
 * counts is worked out by the caller. toString lists most fields for logging and calls through to
 * the nested objects' own toString.
 */
package com.lannorix.tcmmgr.bean;

public class ElectronOrderInfoVO {

    private int decoctingUnitPrice;//煎药价格
    /**
     * packageCount and filterCount are Strings while the unit prices are ints, so a cost such as 3
     * packages at 500 needs the count parsed first; a null or non-numeric count must be handled by
     * whoever parses it.
     */
    private String packageCount;//付数
    private String storeId;// 商家id
    private String storeName;//商店名字
    private int filterUnitPrice;//代煎价格
    private int tisaneCapacity;//已选中的代煎方案
    private String filterCount;
    private int odrInvoice;
    private String odrInvoiceTitle;
    private String payType;
    private DeliveryInfoVO deliveryInfo;//送货信息
    private ExpressVO expressTag;//快递公司
    /**
     * Two separate decocting flags are kept, and no code here links them, so setting one leaves
     * the other unchanged. isDecocting starts false explicitly, which is also the Java default
     * that isChosenDecocting gets.
     */
    private boolean isChosenDecocting;//是否选择代煎
    private boolean isDecocting = false;//是否选择代煎
    private int payTag;

    public int getDecoctingUnitPrice() {
        return decoctingUnitPrice;
    }

    public DeliveryInfoVO getDeliveryInfo() {
        return deliveryInfo;
    }

    public ExpressVO getExpressTag() {
        return expressTag;
    }

    public String getFilterCount() {
        return filterCount;
    }

    public int getFilterUnitPrice() {
        return filterUnitPrice;
    }

    public int getOdrInvoice() {
        return odrInvoice;
    }

    public String getOdrInvoiceTitle() {
        return odrInvoiceTitle;
    }

    public String getPackageCount() {
        return packageCount;
    }

    public int getPayTag() {
        return payTag;
    }

    public String getPayType() {
        return payType;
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

    /**
     * These accessors drop the is prefix in the standard boolean bean style, so bean introspection
     * sees the properties as chosenDecocting and decocting rather than the field names.
     */
    public boolean isChosenDecocting() {
        return isChosenDecocting;
    }

    public boolean isDecocting() {
        return isDecocting;
    }

    public void setChosenDecocting(boolean chosenDecocting) {
        isChosenDecocting = chosenDecocting;
    }

    public void setDecocting(boolean decocting) {
        isDecocting = decocting;
    }

    public void setDecoctingUnitPrice(int decoctingUnitPrice) {
        this.decoctingUnitPrice = decoctingUnitPrice;
    }

    public void setDeliveryInfo(DeliveryInfoVO deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setExpressTag(ExpressVO expressTag) {
        this.expressTag = expressTag;
    }

    public void setFilterCount(String filterCount) {
        this.filterCount = filterCount;
    }

    public void setFilterUnitPrice(int filterUnitPrice) {
        this.filterUnitPrice = filterUnitPrice;
    }

    public void setOdrInvoice(int odrInvoice) {
        this.odrInvoice = odrInvoice;
    }

    public void setOdrInvoiceTitle(String odrInvoiceTitle) {
        this.odrInvoiceTitle = odrInvoiceTitle;
    }

    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
    }

    public void setPayTag(int payTag) {
        this.payTag = payTag;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    /**
     * storeId and storeName are not printed, so instances that differ only in store give the same
     * text.
     */
    @Override
    public String toString() {
        return "ElectronOrderInfoVO{" +
                "isDecocting=" + isDecocting +
                ", packageCount='" + packageCount + '\'' +
                ", decoctingUnitPrice=" + decoctingUnitPrice +
                ", filterCount='" + filterCount + '\'' +
                ", filterUnitPrice=" + filterUnitPrice +
                ", deliveryInfo=" + deliveryInfo +
                ", payTag=" + payTag +
                ", payType='" + payType + '\'' +
                ", expressTag=" + expressTag +
                ", isChosenDecocting=" + isChosenDecocting +
                ", odrInvoice=" + odrInvoice +
                ", odrInvoiceTitle='" + odrInvoiceTitle + '\'' +
                ", tisaneCapacity=" + tisaneCapacity +
                '}';
    }
}
