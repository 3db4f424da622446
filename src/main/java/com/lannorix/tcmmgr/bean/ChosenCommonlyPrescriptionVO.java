/*
 * Describes a chosen prescription by id, name and an optional type, with equality based on the id
 * alone. Two instances with the same id but different names or types compare equal and hash alike,
 * so a HashSet or List.contains treats them as one choice.
 */
package com.lannorix.tcmmgr.bean;

public class ChosenCommonlyPrescriptionVO
{
	private String prescriptionId;
	private String prescriptionName;
	/** 处方类型 */
	private Integer prescriptionType;

	public ChosenCommonlyPrescriptionVO(String prescriptionId, String prescriptionName, Integer prescriptionType)
	{
		this.prescriptionId = prescriptionId;
		this.prescriptionName = prescriptionName;
		this.prescriptionType = prescriptionType;
	}

	/**
	 * Leaves prescriptionType null.
	 */
	public ChosenCommonlyPrescriptionVO(String prescriptionId, String prescriptionName)
	{
		this.prescriptionId = prescriptionId;
		this.prescriptionName = prescriptionName;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		ChosenCommonlyPrescriptionVO that = (ChosenCommonlyPrescriptionVO) o;

		// Two null ids count as equal. For example, two instances with id "a" match even if their
		// names differ.
		return prescriptionId != null ? prescriptionId.equals(that.prescriptionId) : that.prescriptionId == null;
	}

	public String getPrescriptionId()
	{
		return prescriptionId;
	}

	public String getPrescriptionName()
	{
		return prescriptionName;
	}

	public Integer getPrescriptionType()
	{
		return prescriptionType;
	}

	@Override
	public int hashCode()
	{
		// Hashes only the id to stay consistent with equals; 0 stands for a null id.
		return prescriptionId != null ? prescriptionId.hashCode() : 0;
	}

	/**
	 * Changing the id of an object already in a hash set changes its hash, and the set may then
	 * fail to find it.
	 */
	public void setPrescriptionId(String prescriptionId)
	{
		this.prescriptionId = prescriptionId;
	}

	public void setPrescriptionName(String prescriptionName)
	{
		this.prescriptionName = prescriptionName;
	}

	public void setPrescriptionType(Integer prescriptionType)
	{
		this.prescriptionType = prescriptionType;
	}

	@Override
	public String toString()
	{
		return "ChosenCommonlyPrescriptionVO{" +
				"prescriptionId='" + prescriptionId + '\'' +
				", prescriptionName='" + prescriptionName + '\'' +
				", prescriptionType=" + prescriptionType +
				'}';
	}

}
