/*
 * OK button of the error popup. It dismisses the popup, ignoring failures, and clears purchasing
 * so page loads show a spinner again. In mode 0 it also reports &popup=no to the page callback.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.DialogInterface;

final class PopupOkClickListener implements DialogInterface.OnClickListener
{
	public final void onClick( DialogInterface dialog, int whichButton )
	{
		try
		{
			dialog.dismiss();
		}
		catch ( Exception ex ) { }
		
		GLLiveActivity.instance.purchasing = false;
		
		if ( popup.mode == 0 )
		{
			GLLiveActivity.instance.evaluateJSCallback( "&popup=no" );
		}
	}
	
	final ErrorPopup popup;
	
	PopupOkClickListener( ErrorPopup p )
	{
		popup = p;
	}
}
