/*
 * Serializable wrapper around one set of integers. The setter keeps the caller's set itself, so
 * later changes to that set show through the getter.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.Set;

public class BookingScheduleVO implements Serializable
{
	private Set<Integer> scheduleSet;

	public Set<Integer> getScheduleSet()
	{
		return scheduleSet;
	}

	public void setScheduleSet(Set<Integer> scheduleSet)
	{
		this.scheduleSet = scheduleSet;
	}

	@Override
	public String toString()
	{
		return "BookingScheduleVO{" + "scheduleSet=" + scheduleSet + '}';
	}
}
