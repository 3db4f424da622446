package com.lannorix.tcmmgr.bean;

/**
 * 患者地址：与收货地址字段相同
 */
public class PatientAddressVO extends AddressItemVO {
}
