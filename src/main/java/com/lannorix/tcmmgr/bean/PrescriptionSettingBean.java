/*
 * Mutable holder of prescription settings: a location split into province, city, county and area
 * ids plus a street, along with phyName and phyId and a payment way id and name. It implements
 * neither Serializable nor Parcelable and has no toString, so it is passed around only as an
 * ordinary object reference.
 */
package com.lannorix.tcmmgr.bean;

public class PrescriptionSettingBean {
   /**
    * The location ids are strings that start as null, while payWayId and phyId are ints that start
    * at 0, so an unset int id cannot be told apart from a real id of 0.
    */
   private String cityId ;
   private String provinceId ;
   private String countyId ;
   private String street;
   private String areaId;


   private String  phyName;
   private int  payWayId;
   private String  payWayName;
   private int  phyId ;

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public int getPayWayId() {
        return payWayId;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public int getPhyId() {
        return phyId;
    }

    public String getPhyName() {
        return phyName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getStreet() {
        return street;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setPayWayId(int payWayId) {
        this.payWayId = payWayId;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public void setPhyId(int phyId) {
        this.phyId = phyId;
    }

    public void setPhyName(String phyName) {
        this.phyName = phyName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
