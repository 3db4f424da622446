/*
 * Serializable wrapper that exposes a list of DoctorScheduleBean through a public field set by its
 * only constructor.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到的bean
 */

public class CheckInListVo implements Serializable
{
	public List<DoctorScheduleBean> vo;

	public CheckInListVo(List<DoctorScheduleBean> vo)
	{
		this.vo = vo;
	}
}
