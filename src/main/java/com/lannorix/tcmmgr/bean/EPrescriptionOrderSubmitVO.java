/*
 * Extends the prescription bean with what an order submission adds: delivery address and contact,
 * courier and pickup choice, payment method, the decoction request and its costs, filter bags,
 * invoice data, and links to a store and a registration order. One instance therefore holds both
 * the prescription, including its inherited medicine list, and the order details, and it can be
 * passed wherever an EPrescriptionVO is expected. Accessors are plain field reads and writes with
 * no checks or derived values, and no method here adds up the cost fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Serializable is already inherited from EPrescriptionVO; the parent's fields are private there,
 * so this class reaches them only through the parent's getters and setters.
 */
public class EPrescriptionOrderSubmitVO extends EPrescriptionVO implements Serializable {
    /**
     * 门店ID
     */
    private String storeId;
    /**
     * 挂号订单ID
     */
    private String registerOrderId;
    /**
     * 用户需要代煎
     */
    private boolean cook;

    /**
     * 煎药包数量
     */
    private int cookPackages;

    /**
     * 支付方式
     */
    private int paymentMethod;

    /**
     * 代煎费用
     */
    private int cookCosts;

    /**
     * 运费
     */
    private int freight;

    /**
     * 快递公司编号
     */
    private String expId;

    /**
     * 收货人
     */
    private String addressee;

    /**
     * 收货人号码
     */
    private String phoneNumber;

    /**
     * 省编号
     */
    private String provinceId;

    /**
     * 市编号
     */
    private String cityId;

    /**
     * 地区编号
     */
    private String countyId;

    /**
     * 地区描述
     */
    private String areaDescription;

    /**
     * 街道
     */
    private String street;

    /**
     * 取药方式和站点
     */
    private String areaExpressId;

    /**
     * Stored next to areaExpressId and printed beside it in toString; nothing keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    private String areaExpressName;

    /**
     * 滤袋数量
     */
    private int filterBagCount;

    /**
     * 滤袋价格
     */
    private int filterBagPrice;

    /**
     * A primitive int that reads 0 when never set; odrInvoiceTitle below is a separate String, and
     * neither depends on the other here.
     */
    private int odrInvoice;

    private String odrInvoiceTitle;

    /**
     *  预约配送时间
     */
    private String returnSchedulingDate;

    /**
     *  特殊处理方式
     */
    private String specialHandleMode;

    /**
     * 煎药水量
     */
    private int tisaneCapacity;

    /**
     * 煎药类型
     */
    private int cookType;

    public String getAddressee() {
        return addressee;
    }

    public String getAreaDescription() {
        return areaDescription;
    }

    public String getAreaExpressId() {
        return areaExpressId;
    }

    public String getAreaExpressName() {
        return areaExpressName;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * cookCosts, freight and filterBagPrice are ints that default to 0; no method adds them to
     * each other or to the inherited price fields, so this class stores no order total.
     */
    public int getCookCosts() {
        return cookCosts;
    }

    /**
     * Independent of the inherited packageAmount and of cook; 0 is also what an unset field
     * returns, so an unset count cannot be told apart from a real 0.
     */
    public int getCookPackages() {
        return cookPackages;
    }

    /**
     * cookType and tisaneCapacity are primitive ints that default to 0, and this class does not
     * interpret their values.
     */
    public int getCookType() {
        return cookType;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getExpId() {
        return expId;
    }

    /**
     * filterBagCount and filterBagPrice are kept as two separate numbers; a count of 2 and a price
     * of 3 stay 2 and 3, and no product of the two is stored.
     */
    public int getFilterBagCount() {
        return filterBagCount;
    }

    public int getFilterBagPrice() {
        return filterBagPrice;
    }

    public int getFreight() {
        return freight;
    }

    public int getOdrInvoice() {
        return odrInvoice;
    }

    public String getOdrInvoiceTitle() {
        return odrInvoiceTitle;
    }

    /**
     * The payment code is an int that is stored and returned unchanged, with no set of allowed
     * values checked here.
     */
    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRegisterOrderId() {
        return registerOrderId;
    }

    /**
     * Kept as free text; it is not parsed as a date, so any string, including null, is accepted.
     */
    public String getReturnSchedulingDate() {
        return returnSchedulingDate;
    }

    public String getSpecialHandleMode() {
        return specialHandleMode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStreet() {
        return street;
    }

    /**
     * thirdMainOrderId is declared after this getter instead of with the other fields; toString
     * omits it, along with storeId, registerOrderId, returnSchedulingDate and specialHandleMode.
     */
    public String getThirdMainOrderId() {
        return thirdMainOrderId;
    }

    public int getTisaneCapacity() {
        return tisaneCapacity;
    }

    /**
     * 接口用
     */
    private String thirdMainOrderId;

    /**
     * A boolean property uses an is-prefixed getter under JavaBeans naming; the field defaults to
     * false.
     */
    public boolean isCook() {
        return cook;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setAreaDescription(String areaDescription) {
        this.areaDescription = areaDescription;
    }

    public void setAreaExpressId(String areaExpressId) {
        this.areaExpressId = areaExpressId;
    }

    public void setAreaExpressName(String areaExpressName) {
        this.areaExpressName = areaExpressName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Setting cook does not change cookCosts, cookPackages or cookType; each of those must be set
     * separately.
     */
    public void setCook(boolean cook) {
        this.cook = cook;
    }

    public void setCookCosts(int cookCosts) {
        this.cookCosts = cookCosts;
    }

    public void setCookPackages(int cookPackages) {
        this.cookPackages = cookPackages;
    }

    public void setCookType(int cookType) {
        this.cookType = cookType;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public void setFilterBagCount(int filterBagCount) {
        this.filterBagCount = filterBagCount;
    }

    public void setFilterBagPrice(int filterBagPrice) {
        this.filterBagPrice = filterBagPrice;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setOdrInvoice(int odrInvoice) {
        this.odrInvoice = odrInvoice;
    }

    public void setOdrInvoiceTitle(String odrInvoiceTitle) {
        this.odrInvoiceTitle = odrInvoiceTitle;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRegisterOrderId(String registerOrderId) {
        this.registerOrderId = registerOrderId;
    }

    public void setReturnSchedulingDate(String returnSchedulingDate) {
        this.returnSchedulingDate = returnSchedulingDate;
    }

    public void setSpecialHandleMode(String specialHandleMode) {
        this.specialHandleMode = specialHandleMode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setThirdMainOrderId(String thirdMainOrderId) {
        this.thirdMainOrderId = thirdMainOrderId;
    }

    public void setTisaneCapacity(int tisaneCapacity) {
        this.tisaneCapacity = tisaneCapacity;
    }

    /**
     * Overrides the parent's toString without calling it, so the output lists only the 21 order
     * fields below and none of the inherited prescription data, such as prescriptionId or the
     * medicine list.
     */
    @Override
    public String toString() {
        // Quoting follows the parent: Strings appear in single quotes, while numbers and the
        // boolean appear bare, so cook true with freight 0 prints "cook=true" and later ",
        // freight=0".
        return "EPrescriptionOrderSubmitVO{" +
                "cook=" + cook +
                ", cookPackages=" + cookPackages +
                ", paymentMethod=" + paymentMethod +
                ", cookCosts=" + cookCosts +
                ", freight=" + freight +
                ", addressee='" + addressee + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", countyId='" + countyId + '\'' +
                ", areaDescription='" + areaDescription + '\'' +
                ", street='" + street + '\'' +
                ", areaExpressId='" + areaExpressId + '\'' +
                ", areaExpressName='" + areaExpressName + '\'' +
                ", expId='" + expId + '\'' +
                ", filterBagCount=" + filterBagCount +
                ", filterBagPrice=" + filterBagPrice +
                ", odrInvoice=" + odrInvoice +
                ", odrInvoiceTitle='" + odrInvoiceTitle + '\'' +
                ", tisaneCapacity=" + tisaneCapacity +
                ", cookType=" + cookType +
                '}';
    }
}
