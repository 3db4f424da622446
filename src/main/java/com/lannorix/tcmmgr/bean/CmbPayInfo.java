/*
 * Carries the eleven string fields of a payment request between Android components through
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * from amount to date. Because every field is a string, a mismatch would put values into the wrong
 * fields without any error. The empty public constructor lets callers fill the public fields
 * directly.
 */
package com.lannorix.tcmmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 招商支付
 */
public class CmbPayInfo implements Parcelable
{
	public String amount;
	public String branchID;
	public String expireTimeSpan;
	public String merchantUrl;
	public String merchantRetUrl;
	public String coNo;
	public String billNo;
	public String merchantCode;
	public String merchantRetPara;
	public String merchantPara;
	public String date;

	public CmbPayInfo()
	{
	}


	@Override
	public String toString()
	{
		return "CmbPayInfo{" +
				"amount='" + amount + '\'' +
				", branchID='" + branchID + '\'' +
				", expireTimeSpan='" + expireTimeSpan + '\'' +
				", merchantUrl='" + merchantUrl + '\'' +
				", merchantRetUrl='" + merchantRetUrl + '\'' +
				", coNo='" + coNo + '\'' +
				", billNo='" + billNo + '\'' +
				", merchantCode='" + merchantCode + '\'' +
				", merchantRetPara='" + merchantRetPara + '\'' +
				", merchantPara='" + merchantPara + '\'' +
				", date='" + date + '\'' +
				'}';
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.amount);
		dest.writeString(this.branchID);
		dest.writeString(this.expireTimeSpan);
		dest.writeString(this.merchantUrl);
		dest.writeString(this.merchantRetUrl);
		dest.writeString(this.coNo);
		dest.writeString(this.billNo);
		dest.writeString(this.merchantCode);
		dest.writeString(this.merchantRetPara);
		dest.writeString(this.merchantPara);
		dest.writeString(this.date);
	}

	/**
	 * Reads in the order the fields were written; a new field must go at the same place in both
	 * methods.
	 */
	protected CmbPayInfo(Parcel in)
	{
		this.amount = in.readString();
		this.branchID = in.readString();
		this.expireTimeSpan = in.readString();
		this.merchantUrl = in.readString();
		this.merchantRetUrl = in.readString();
		this.coNo = in.readString();
		this.billNo = in.readString();
		this.merchantCode = in.readString();
		this.merchantRetPara = in.readString();
		this.merchantPara = in.readString();
		this.date = in.readString();
	}

	/**
	 * Android finds this field by its name to rebuild instances from a Parcel, so it must stay
	 * public, static and named CREATOR.
	 */
	public static final Creator<CmbPayInfo> CREATOR = new Creator<CmbPayInfo>()
	{
		@Override
		public CmbPayInfo createFromParcel(Parcel source)
		{
			return new CmbPayInfo(source);
		}

		@Override
		public CmbPayInfo[] newArray(int size)
		{
			return new CmbPayInfo[size];
		}
	};
}
