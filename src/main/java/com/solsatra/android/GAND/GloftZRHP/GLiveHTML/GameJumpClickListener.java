/*
 * Click listener for the game-jump prompt. The positive button runs GameJumpTask, the negative one
 * dismisses the dialog, and gameId is cleared either way.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.Dialog;
import android.content.DialogInterface;

final class GameJumpClickListener implements DialogInterface.OnClickListener
{
	public final void onClick( final DialogInterface d, final int which )
	{
		if ( which == Dialog.BUTTON1 )
		{
			// onClick runs on the UI thread, where runOnUiThread executes the task at once, so the
			// task reads gameId before the reset below.
			GLLiveActivity.instance.runOnUiThread( new GameJumpTask( this ) );
		}
		else if ( which == Dialog.BUTTON2 )
		{
			try
			{
				d.dismiss();
			}
			catch ( Exception ex ) { }
		}
		
		activity.gameId = "";
	}
	
	final GLLiveActivity activity;
	
	GameJumpClickListener( GLLiveActivity act )
	{
		super();
		
		activity = act;
	}
}
