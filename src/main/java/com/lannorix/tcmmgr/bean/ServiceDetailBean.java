/*
 * Plain holder for one service order: order number and id, patient, service name, payment type
 * name, price, creation date and a list of service image references. Every value, including price
 * and date, is kept as a string, so whoever fills or reads the object does the formatting and
 * parsing.
 */
package com.lannorix.tcmmgr.bean;

import java.util.List;

public class ServiceDetailBean {
    private String orderNumber;
    private String patientName;
    private String price;
    private String createDate;
    private String payTypeName;
    private String serviceName;
    private String orderId;
    /**
     * Neither the getter nor the setter copies this list, so changes made through either side show
     * up for both; it is null until set.
     */
    private List<String> serviceImages;

    public String getCreateDate() {
        return createDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getServiceImages() {
        return serviceImages;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceImages(List<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
