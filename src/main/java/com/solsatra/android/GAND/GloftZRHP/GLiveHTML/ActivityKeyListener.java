/*
 * Dialog key listener that consumes only the first search-key press, where the repeat count is 0.
 * Every other key, including repeated search presses, returns false for default handling.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ActivityKeyListener implements DialogInterface.OnKeyListener
{
	public final boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event )
	{
		if( keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0 )
			return true;
		return false;
	}
	
	final GLLiveActivity activity;
	
	ActivityKeyListener( GLLiveActivity a )
	{
		super();
		
		activity = a;
	}
}
