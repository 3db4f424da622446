/*
 * Serializable model of a classical prescription: id, name, source, effect, usage, a creation
 * value and a list of medicine lines held in the nested ClassicalPrescriptionMedicineVO. Each line
 * names a medicine by id, type id and name, and carries its amount both as text and as an Integer
 * sum. Both classes are plain holders with getters and setters, and the outer toString prints the
 * whole medicine list through the nested toString.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class ClassicalPrescriptionVO implements Serializable
{
	/**
	 * 名方(Classical Prescription)
	 */
	private Integer cpId;
	private String name;
	private String source;
	private String effect;
	private String usage;
	/**
	 * Boxed Long, so it is null when unset.
	 */
	private Long createDatetime;

	/**
	 * Stored as given; if it is never set it stays null, and toString then prints null.
	 */
	private List<ClassicalPrescriptionMedicineVO> classicalPrescriptionMedicines;

	public List<ClassicalPrescriptionMedicineVO> getClassicalPrescriptionMedicines()
	{
		return classicalPrescriptionMedicines;
	}

	public Integer getCpId()
	{
		return cpId;
	}

	public Long getCreateDatetime()
	{
		return createDatetime;
	}

	public String getEffect()
	{
		return effect;
	}

	public String getName()
	{
		return name;
	}

	public String getSource()
	{
		return source;
	}

	public String getUsage()
	{
		return usage;
	}

	public void setClassicalPrescriptionMedicines(List<ClassicalPrescriptionMedicineVO> classicalPrescriptionMedicines)
	{
		this.classicalPrescriptionMedicines = classicalPrescriptionMedicines;
	}

	public void setCpId(Integer cpId)
	{
		this.cpId = cpId;
	}

	public void setCreateDatetime(Long createDatetime)
	{
		this.createDatetime = createDatetime;
	}

	public void setEffect(String effect)
	{
		this.effect = effect;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setUsage(String usage)
	{
		this.usage = usage;
	}

	@Override
	public String toString()
	{
		return "ClassicalPrescriptionVO{" + "classicalPrescriptionMedicines="
				+ classicalPrescriptionMedicines + ", cpId=" + cpId + ", name='"
				+ name + '\'' + ", source='" + source + '\'' + ", effect='" + effect
				+ '\'' + ", usage='" + usage + '\'' + ", createDatetime="
				+ createDatetime + '}';
	}

	/**
	 * Static nested class, so a line can be created and serialized without an outer instance. It
	 * must stay Serializable, or serializing an outer object that has lines throws
	 * NotSerializableException.
	 */
	public static class ClassicalPrescriptionMedicineVO implements Serializable
	{
		/** 名方药材表ID */
		private Integer cpmId;
		/** 处方中药材类型id */
		private Integer medicineTypeId;
		/** 处方中药材名称 */
		private String medicineName;
		/** 处方中药材ID */
		private String medicineId;
		/** 处方中药材用量 */
		private String medicineAmount;
		/** 处方中药材总用量 */
		private Integer medicineAmountSum;

		public Integer getCpmId()
		{
			return cpmId;
		}

		/**
		 * The amount is text and the sum is an Integer; nothing here converts one into the other
		 * or checks them against each other.
		 */
		public String getMedicineAmount()
		{
			return medicineAmount;
		}

		public Integer getMedicineAmountSum()
		{
			return medicineAmountSum;
		}

		public String getMedicineId()
		{
			return medicineId;
		}

		public String getMedicineName()
		{
			return medicineName;
		}

		public Integer getMedicineTypeId()
		{
			return medicineTypeId;
		}

		public void setCpmId(Integer cpmId)
		{
			this.cpmId = cpmId;
		}

		public void setMedicineAmount(String medicineAmount)
		{
			this.medicineAmount = medicineAmount;
		}

		public void setMedicineAmountSum(Integer medicineAmountSum)
		{
			this.medicineAmountSum = medicineAmountSum;
		}

		public void setMedicineId(String medicineId)
		{
			this.medicineId = medicineId;
		}

		public void setMedicineName(String medicineName)
		{
			this.medicineName = medicineName;
		}

		public void setMedicineTypeId(Integer medicineTypeId)
		{
			this.medicineTypeId = medicineTypeId;
		}

		@Override
		public String toString()
		{
			return "ClassicalPrescriptionMedicineVO{" + "cpmId=" + cpmId
					+ ", medicineTypeId=" + medicineTypeId + ", medicineName='"
					+ medicineName + '\'' + ", medicineId='" + medicineId + '\''
					+ ", medicineAmount='" + medicineAmount + '\''
					+ ", medicineAmountSum=" + medicineAmountSum + '}';
		}
	}
}
