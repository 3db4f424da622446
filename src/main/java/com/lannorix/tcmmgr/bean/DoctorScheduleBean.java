package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

/**
 * Public fields with no accessors. It is Serializable without an explicit serialVersionUID, so any
 * field change alters the computed id and older serialized forms stop reading.
 */
public class DoctorScheduleBean implements Serializable {

    public long srsId;

    /*
     * Pharmacy id
     * */
    public String storeId;

    /*
     * pharmacy name
     * */
    public String storeName;

    /*
     * Doctor's schedule date
     * */
    public String thSdrRegistrationDate;

    public int thDayType;

    public String thDayTypeName;

    /**
     * Kept as Strings and need parsing before any numeric use.
     */
    public String thStoreLatitude;//pharmacy latitude
    public String thStoreLongitude;//pharmacy longitude
}
