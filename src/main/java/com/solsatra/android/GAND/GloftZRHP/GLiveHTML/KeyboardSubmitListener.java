/*
 * Editor action listener on the keyboard input that submits the text on the Done or Next action or
 * on an Enter key event. It consumes those and returns false for any other action.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class KeyboardSubmitListener implements TextView.OnEditorActionListener
{
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
	{					
		// event is null for plain input-method actions, hence the check before reading the key
		// code. Enter is matched by key code, whatever action id comes with it.
		if( actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
			( event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER ) )
		{						
			keyboard.submit();
			
			return true;
		}				

		return false;
	}
	
	final GLLiveActivity.SoftKeyboard keyboard;
	final GLLiveActivity activity;
	
	KeyboardSubmitListener( GLLiveActivity.SoftKeyboard keyb, GLLiveActivity act )
	{
		super();
		
		keyboard = keyb;
		activity = act;
	}
}
