/*
 * Serializable summary of one booked user: avatar, booking id, the id of the booked user, name,
 * start and end, a date string, a type and a doctor id, each with a plain getter and setter.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class BookingUserVO implements Serializable
{
	private String avatar;
	private String bookingId;
	private String userBookedId;
	private String name;
	private long start;
	private long end;
	/**
	 * The date is text kept beside the numeric start and end, and nothing keeps the two in step.
	 */
	private String date;
	/**
	 * Type is a boxed Integer, so it is null when unset, while the primitive start and end default
	 * to 0. Unboxing a null type into an int throws NullPointerException.
	 */
	private Integer type;
	private String drId;

	public String getAvatar()
	{
		return avatar;
	}

	public String getBookingId()
	{
		return bookingId;
	}

	public String getDate()
	{
		return date;
	}

	public String getDrId()
	{
		return drId;
	}

	public long getEnd()
	{
		return end;
	}

	public String getName()
	{
		return name;
	}

	public long getStart()
	{
		return start;
	}

	public Integer getType()
	{
		return type;
	}

	public String getUserBookedId()
	{
		return userBookedId;
	}

	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	public void setBookingId(String bookingId)
	{
		this.bookingId = bookingId;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setDrId(String drId)
	{
		this.drId = drId;
	}

	public void setEnd(long end)
	{
		this.end = end;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setStart(long start)
	{
		this.start = start;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public void setUserBookedId(String userBookedId)
	{
		this.userBookedId = userBookedId;
	}

	@Override
	public String toString()
	{
		return "BookingUserVO{" + "avatar='" + avatar + '\'' + ", bookingId='"
				+ bookingId + '\'' + ", userBookedId='" + userBookedId + '\''
				+ ", name='" + name + '\'' + ", start=" + start + ", end=" + end
				+ ", date='" + date + '\'' + ", type=" + type + ", drId='"
				+ drId + '\'' + '}';
	}
}
