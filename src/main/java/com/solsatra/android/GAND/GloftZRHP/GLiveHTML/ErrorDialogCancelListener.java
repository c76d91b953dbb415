/*
 * When the page error dialog is cancelled, asks the activity to exit with false, the same action
 * as the dialog's negative button.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.DialogInterface;

final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener
{
	public final void onCancel( DialogInterface dialog )
	{
		client.activity.exitRequested( false );
	}
	
	final LiveWebViewClient client;
	
	ErrorDialogCancelListener( LiveWebViewClient cl )
	{
		super();
		
		client = cl;
	}
}
