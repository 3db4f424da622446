/*
 * Check-in record with public mutable fields and no accessors; store coordinates are kept as
 * strings, and srsId and thDayType default to 0.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class DoctorCheckinBean implements Serializable {

    public long srsId;
    public String storeId;
    public String storeName;
    public String thSdrRegistrationDate;
    public int thDayType;
    public String thDayTypeName;
    public String thStoreLongitude;
    public String thStoreLatitude;
    public String signDate;

}
