/*
 * Holds the state of one check dialog: a list position, a medicine name and a greendao
 * SelfOwnedMedicineVO. Unlike most beans here it is not Serializable, so it can only be handed
 * over in memory.
 */
package com.lannorix.tcmmgr.bean;

public class CarefullyCheckDialogVO
{
	/**
	 * Defaults to 0 when never set, which is the same value as a real first position.
	 */
	private int currentPosition;
	private String currentMedicineName;
	private greendao.SelfOwnedMedicineVO CarefullyMedicineVO;

	public greendao.SelfOwnedMedicineVO getCarefullyMedicineVO()
	{
		return CarefullyMedicineVO;
	}

	public String getCurrentMedicineName()
	{
		return currentMedicineName;
	}

	public int getCurrentPosition()
	{
		return currentPosition;
	}

	public void setCarefullyMedicineVO(greendao.SelfOwnedMedicineVO carefullyMedicineVO)
	{
		CarefullyMedicineVO = carefullyMedicineVO;
	}

	public void setCurrentMedicineName(String currentMedicineName)
	{
		this.currentMedicineName = currentMedicineName;
	}

	public void setCurrentPosition(int currentPosition)
	{
		this.currentPosition = currentPosition;
	}

	@Override
	public String toString()
	{
		return "CarefullyCheckDialogVO{" + "currentPosition=" + currentPosition
				+ ", currentMedicineName='" + currentMedicineName + '\''
				+ ", CarefullyMedicineVO=" + CarefullyMedicineVO + '}';
	}
}
