/*
 * Serializable set of monthly totals: overall, incoming and outgoing amounts as strings, plus a
 * list of MoneyListVO entries. The totals are stored as given and never computed from the list, so
 * the two can disagree if callers set them separately.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 月收入统计分类
 */
public class CapitalMonthVO implements Serializable
{
	/**
	 * The amounts are strings, so any arithmetic needs the caller to parse them first.
	 */
	private String totalInMoney;
	private String totalMoney;
	private String totalOutMoney;

	private List<MoneyListVO> moneyList;

	public List<MoneyListVO> getMoneyList()
	{
		return moneyList;
	}

	public String getTotalInMoney()
	{
		return totalInMoney;
	}

	public String getTotalMoney()
	{
		return totalMoney;
	}

	public String getTotalOutMoney()
	{
		return totalOutMoney;
	}

	public void setMoneyList(List<MoneyListVO> moneyList)
	{
		this.moneyList = moneyList;
	}

	public void setTotalInMoney(String totalInMoney)
	{
		this.totalInMoney = totalInMoney;
	}

	public void setTotalMoney(String totalMoney)
	{
		this.totalMoney = totalMoney;
	}

	public void setTotalOutMoney(String totalOutMoney)
	{
		this.totalOutMoney = totalOutMoney;
	}

	@Override
	public String toString()
	{
		return "CapitalMonthVO{" + "totalInMoney='" + totalInMoney + '\''
				+ ", totalMoney='" + totalMoney + '\'' + ", totalOutMoney='"
				+ totalOutMoney + '\'' + ", moneyList=" + moneyList + '}';
	}
}
