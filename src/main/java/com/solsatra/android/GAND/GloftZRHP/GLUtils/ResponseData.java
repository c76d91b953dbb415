/*
 * Holds the outcome of a server request. The success flag, error text and numeric code are
 * readable through public getters, while message and items stay private. A fresh instance reports
 * failure with code 0, empty error text, a null message and an empty item list.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import java.util.ArrayList;

public final class ResponseData
{
	private void setMessage( String s )
	{
		message = s;	
	}
	
	private void setItems( ArrayList a )
	{
		items = a;
	}
	
	private String getMessage()
	{
		return message;
	}
	
	private ArrayList getItems()
	{
		return items;
	}

	public final boolean isSuccess()
	{
		return success;
	}
	
	public final String getErrorText()
	{
		return errorText;
	}
	
	public final int getCode()
	{
		return code;
	}
	
	private String message = null;
	private ArrayList items = new ArrayList();
	private boolean success = false;
	private String errorText = "";
	private int code = 0;
}
