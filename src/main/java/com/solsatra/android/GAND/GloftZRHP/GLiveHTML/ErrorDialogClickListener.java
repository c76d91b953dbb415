/*
 * Handles the buttons of the page error dialog built in LiveWebViewClient.onPageFinished. The
 * positive button retries, the negative one asks the activity to exit, and any other button value
 * does nothing.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.Dialog;
import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener
{
	public final void onClick( final DialogInterface d, final int which )
	{				
		switch ( which )
		{
		case Dialog.BUTTON1:
			// Both fields are cleared first, because onPageFinished builds a new error dialog only
			// while errorDialog is null, and shows one only while hasError is set.
			client.errorDialog = null;
			client.hasError = false;
			
			// Retry shows the spinner, requests the cash item list, then reloads the last
			// backed-up page, in that order.
			client.activity.showLoading();
			GLLiveActivity.getItemList( "cash" );
			client.activity.loadLastBackup();
			break;
		case Dialog.BUTTON2:
			client.activity.exitRequested( false );
			break;
		}
	}
	
	final LiveWebViewClient client;
	
	ErrorDialogClickListener( LiveWebViewClient cl )
	{
		super();
		
		client = cl;
	}
}
