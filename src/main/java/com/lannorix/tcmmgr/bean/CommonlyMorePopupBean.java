/*
 * Bundles what a popup for a prescription item needs: a Context, an action listener, the item
 * object, its list position, an anchor View and whether a delete button shows. The five-argument
 * constructor leaves isShowDeleteButton false, so that flag becomes true only through the
 * six-argument constructor or the setter.
 */
package com.lannorix.tcmmgr.bean;

import android.content.Context;
import android.view.View;

import com.lannorix.tcmmgr.control.activity.eprescription.EPrescriptionHelper;

import java.io.Serializable;

public class CommonlyMorePopupBean implements Serializable
{
	private Context context;
	private EPrescriptionHelper.OnPrescriptionActionListener listener;
	/**
	 * Typed as Object, so readers must cast it to the item type they expect.
	 */
	private Object object;
	private int position;
	private View view;
	private boolean isShowDeleteButton;

	public CommonlyMorePopupBean(Context context, EPrescriptionHelper.OnPrescriptionActionListener listener, Object object, int position, View view)
	{
		this.context = context;
		this.listener = listener;
		this.object = object;
		this.position = position;
		this.view = view;
	}

	/**
	 * Same as the other constructor, but also sets whether the delete button is shown.
	 */
	public CommonlyMorePopupBean(Context context, boolean isShowDeleteButton, EPrescriptionHelper.OnPrescriptionActionListener listener, Object object, int position, View view)
	{
		this.context = context;
		this.isShowDeleteButton = isShowDeleteButton;
		this.listener = listener;
		this.object = object;
		this.position = position;
		this.view = view;
	}

	public Context getContext()
	{
		return context;
	}

	public EPrescriptionHelper.OnPrescriptionActionListener getListener()
	{
		return listener;
	}

	public Object getObject()
	{
		return object;
	}

	public int getPosition()
	{
		return position;
	}

	public View getView()
	{
		return view;
	}

	public boolean isShowDeleteButton()
	{
		return isShowDeleteButton;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public void setListener(EPrescriptionHelper.OnPrescriptionActionListener listener)
	{
		this.listener = listener;
	}

	public void setObject(Object object)
	{
		this.object = object;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setShowDeleteButton(boolean showDeleteButton)
	{
		isShowDeleteButton = showDeleteButton;
	}

	public void setView(View view)
	{
		this.view = view;
	}
}
