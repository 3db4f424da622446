/*
 * Serializable check-in record with public fields, whose fixed serialVersionUID keeps older
 * serialized forms readable while the fields stay compatible.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class CheckInVO implements Serializable
{
	private static final long serialVersionUID = 5600517882771323972L;

	/** 签到时间戳 */
	public long time;
	/** 签到地点 */
	public String address;
}
