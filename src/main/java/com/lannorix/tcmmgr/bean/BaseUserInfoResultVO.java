/*
 * Extends ConsultOrderVO with a clinic price and a clinical diagnosis, both kept as text. toString
 * prints only these two fields and none of the inherited ones.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class BaseUserInfoResultVO extends ConsultOrderVO implements Serializable
{
	private String clinicPrice;
	private String clinicalDiagnosis;

	public String getClinicPrice()
	{
		return clinicPrice;
	}

	public String getClinicalDiagnosis()
	{
		return clinicalDiagnosis;
	}

	public void setClinicPrice(String clinicPrice)
	{
		this.clinicPrice = clinicPrice;
	}

	public void setClinicalDiagnosis(String clinicalDiagnosis)
	{
		this.clinicalDiagnosis = clinicalDiagnosis;
	}

	@Override
	public String toString()
	{
		return "BaseUserInfoResultVO{" + "clinicalDiagnosis='"
				+ clinicalDiagnosis + '\'' + ", clinicPrice='" + clinicPrice
				+ '\'' + '}';
	}



}
