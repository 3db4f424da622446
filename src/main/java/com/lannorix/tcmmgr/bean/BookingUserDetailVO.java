/*
 * Serializable record of one booking in detail: booking and user ids, the patient's name, sex, age
 * and phone, a status, a pay amount, start and end values, location, comment and a doctor id.
 * Every field has a getter and setter with no validation, and toString prints all thirteen fields.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class BookingUserDetailVO implements Serializable
{
	private String bookingId;
	private String userId;
	private String patientName;
	/**
	 * Sex is an int code, and the values it may take are not checked here; an unset field reads as
	 * 0.
	 */
	private int patientSex;
	private int patientAge;
	private String patientPhone;
	/**
	 * Status is free text rather than an enum, so any string the caller passes is kept as is.
	 */
	private String status;
	/**
	 * Pay is a whole int, while the money totals in CapitalMonthVO are strings.
	 */
	private int pay;
	/**
	 * Start and end are set separately, and nothing checks that start comes before end; both
	 * default to 0 when unset.
	 */
	private long start;
	private long end;
	private String location;
	private String comment;
	private String drId;

	public String getBookingId()
	{
		return bookingId;
	}

	public String getComment()
	{
		return comment;
	}

	public String getDrId()
	{
		return drId;
	}

	public long getEnd()
	{
		return end;
	}

	public String getLocation()
	{
		return location;
	}

	public int getPatientAge()
	{
		return patientAge;
	}

	public String getPatientName()
	{
		return patientName;
	}

	public String getPatientPhone()
	{
		return patientPhone;
	}

	public int getPatientSex()
	{
		return patientSex;
	}

	public int getPay()
	{
		return pay;
	}

	public long getStart()
	{
		return start;
	}

	public String getStatus()
	{
		return status;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setBookingId(String bookingId)
	{
		this.bookingId = bookingId;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setDrId(String drId)
	{
		this.drId = drId;
	}

	public void setEnd(long end)
	{
		this.end = end;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public void setPatientAge(int patientAge)
	{
		this.patientAge = patientAge;
	}

	public void setPatientName(String patientName)
	{
		this.patientName = patientName;
	}

	public void setPatientPhone(String patientPhone)
	{
		this.patientPhone = patientPhone;
	}

	public void setPatientSex(int patientSex)
	{
		this.patientSex = patientSex;
	}

	public void setPay(int pay)
	{
		this.pay = pay;
	}

	public void setStart(long start)
	{
		this.start = start;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	@Override
	public String toString()
	{
		return "BookingUserDetailVO{" + "bookingId='" + bookingId + '\''
				+ ", userId='" + userId + '\'' + ", patientName='" + patientName
				+ '\'' + ", patientSex=" + patientSex + ", patientAge="
				+ patientAge + ", patientPhone='" + patientPhone + '\''
				+ ", status='" + status + '\'' + ", pay=" + pay + ", start="
				+ start + ", end=" + end + ", location='" + location + '\''
				+ ", comment='" + comment + '\'' + ", drId='" + drId + '\'' + '}';
	}
}
