/*
 * Key listener of the error popup that swallows the first search-key press and treats back like
 * the OK button. Back dismisses the popup, ends the purchase state and, in mode 0, sends &popup=no
 * to the page callback.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PopupKeyListener implements DialogInterface.OnKeyListener
{
	public final boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
	{		
		if( keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0 )
			return true;
		
		if ( keyCode == KeyEvent.KEYCODE_BACK )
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
			
			// Back is consumed here, since the popup cannot be cancelled and needs this path to
			// close.
			return true;
		}
		
		return false;
	}
	
	final ErrorPopup popup;
	
	PopupKeyListener( ErrorPopup p )
	{
		popup = p;
	}
}
