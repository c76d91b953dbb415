/*
 * Runnable that shows the error popup after closing any purchase progress dialog. Mode 0 picks
 * errorMessages and any other value picks errorMessagesAlt, both indexed by language. The alert
 * cannot be cancelled, and its OK button and back key go to listeners that read mode back.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.AlertDialog;

final class ErrorPopup implements Runnable
{
	public final void run()
	{														
		// Dismiss failures are ignored, and the shared field is cleared so a later purchase can
		// create a fresh progress dialog.
		if ( GLLiveActivity.instance.progressDialog != null )
		{
			try
			{
				GLLiveActivity.instance.progressDialog.dismiss();
			}
			catch ( Exception ex ) { }
			GLLiveActivity.instance.progressDialog = null;
		}
		
		try
		{
			new AlertDialog.Builder( GLLiveActivity.instance )
			.setTitle( "Solsatra LIVE!" )
			.setMessage( ( mode == 0 ? GLLiveActivity.instance.getString( GLLiveActivity.errorMessages[GLLiveActivity.language] ) : GLLiveActivity.instance.getString( GLLiveActivity.errorMessagesAlt[GLLiveActivity.language] ) ) )
			.setCancelable( false )
			.setPositiveButton( GLLiveActivity.instance.getString( GLLiveActivity.okLabels[GLLiveActivity.language] ), new PopupOkClickListener( this ) )
			.setOnKeyListener( new PopupKeyListener( this ) )
			.show();
		}
		catch ( Exception ex ) { }
	}
	
	ErrorPopup( final int m )
	{
		mode = m;
	}
	
	final int mode;
}
