/*
 * Button click listener that submits the soft keyboard's text through SoftKeyboard.submit.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.view.View;

final class KeyboardClickListener implements View.OnClickListener
{
	public final void onClick( View v )
	{
		keyboard.submit();
	}
	
	final GLLiveActivity.SoftKeyboard keyboard;
	final GLLiveActivity activity;
	
	KeyboardClickListener( GLLiveActivity.SoftKeyboard keyb, GLLiveActivity act )
	{
		super();
		
		keyboard = keyb;
		activity = act;
	}
}
