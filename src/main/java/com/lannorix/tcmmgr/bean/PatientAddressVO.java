package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * 患者地址
 */
public class PatientAddressVO implements Serializable {

    private String name;
    private String phone;
    private String street;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String aesId;
    private String areaExpressName;

    public String getAesId() {
        return aesId;
    }

    public String getAreaExpressName() {
        return areaExpressName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getStreet() {
        return street;
    }
}
