/*
 * Serializable holder for one booking group: its id, a location id and name, a pay amount, a
 * duration, and start and end values, each with a plain getter and setter.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class BookingGroupVO implements Serializable
{
	/**
	 * Pay is a whole int, so fractional amounts cannot be held here.
	 */
	private int bookingPay;
	private String groupId;
	private String locationId;
	private String location;
	private int duration;
	/**
	 * Start, end and duration are set independently, and nothing checks that start precedes end or
	 * that duration matches their gap.
	 */
	private long start;
	private long end;

	public int getBookingPay()
	{
		return bookingPay;
	}

	public int getDuration()
	{
		return duration;
	}

	public long getEnd()
	{
		return end;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public String getLocation()
	{
		return location;
	}

	public String getLocationId()
	{
		return locationId;
	}

	public long getStart()
	{
		return start;
	}

	public void setBookingPay(int bookingPay)
	{
		this.bookingPay = bookingPay;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public void setEnd(long end)
	{
		this.end = end;
	}

	public void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setLocationId(String locationId)
	{
		this.locationId = locationId;
	}

	public void setStart(long start)
	{
		this.start = start;
	}

	@Override
	public String toString()
	{
		return "BookingGroupVO{" + "bookingPay=" + bookingPay + ", groupId='"
				+ groupId + '\'' + ", locationId='" + locationId + '\''
				+ ", location='" + location + '\'' + ", duration=" + duration
				+ ", start=" + start + ", end=" + end + '}';
	}
}
