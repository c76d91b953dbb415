/*
 * Stand-in for the app store's billing service, which is not here: no purchase screen opens, every
 * purchase answers UNPAID and the store has no item list to give.
 */
package com.store.billing;

import android.content.Context;

public class BillingService
{
	public static final int PAID = 0;
	public static final int UNPAID = 1;

	public BillingService( Context context ) { }

	public int purchase( String itemId, int type, String payload )
	{
		return UNPAID;
	}

	/** The items of a category, or null where they cannot be had. */
	public String getItems( String category )
	{
		return null;
	}
}
