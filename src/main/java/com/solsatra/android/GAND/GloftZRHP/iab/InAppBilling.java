package com.solsatra.android.GAND.GloftZRHP.iab;

import android.app.Activity;

import com.store.billing.BillingService;

/** Buying through the store's billing service, which Game binds to itself at its start. */
public class InAppBilling
{
	static BillingService service;
	
	public static void init( Activity activity )
	{
		service = new BillingService( activity );
	}
	
	/** True when the store answers that the item is paid. */
	public static boolean buy( String id, int type, String payload )
	{
		return service.purchase( id, type, payload ) == BillingService.PAID;
	}
	
	/** The items of a category as the store lists them, or null where they cannot be had. */
	public static String getItems( String category )
	{
		return service.getItems( category );
	}
}
