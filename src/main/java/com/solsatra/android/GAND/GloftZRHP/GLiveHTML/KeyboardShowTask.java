/*
 * Last step of showing the soft keyboard, posted to the UI thread by KeyboardDelayTask. It makes
 * the container visible, focuses the input, asks the input method to show for it and moves the
 * cursor after the existing text.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KeyboardShowTask implements Runnable
{
	public final void run()
	{								
		delayTask.layoutTask.softKeyboard.container.setVisibility( View.VISIBLE );
		// The input is focused before showSoftInput, since the input method attaches to the
		// focused view.
		delayTask.layoutTask.softKeyboard.input.requestFocus();
		((InputMethodManager) GLLiveActivity.instance.getSystemService( Context.INPUT_METHOD_SERVICE ) ).
		showSoftInput( delayTask.layoutTask.softKeyboard.input, 0 );
		
		// Selecting at the text length puts the caret at the end so typing appends; with empty
		// text that is position 0.
		delayTask.layoutTask.softKeyboard.input.setSelection( delayTask.layoutTask.softKeyboard.input.getText().length() ); 
	}
	
	final KeyboardDelayTask delayTask;
	
	KeyboardShowTask( KeyboardDelayTask task )
	{
		super();
		
		delayTask = task;
	}
}
