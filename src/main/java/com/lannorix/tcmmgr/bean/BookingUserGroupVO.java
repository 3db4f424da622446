/*
 * Groups a list of BookingUserVO under one date string for Serializable transfer. The list is
 * stored as given, and toString prints each entry through BookingUserVO.toString.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

public class BookingUserGroupVO implements Serializable
{
	private String date;
	private List<BookingUserVO> userList;

	public String getDate()
	{
		return date;
	}

	public List<BookingUserVO> getUserList()
	{
		return userList;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setUserList(List<BookingUserVO> userList)
	{
		this.userList = userList;
	}

	@Override
	public String toString()
	{
		return "BookingUserGroupVO{" + "date='" + date + '\'' + ", userList="
				+ userList + '}';
	}
}
