/*
 * Closes the soft keyboard and sends the typed text into the page. It hides the input method,
 * moves focus to the root layout and escapes the text for a double-quoted JavaScript string. It
 * then calls UpdateKeyboardInput with the text and the field name, and removes the keyboard
 * container.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class KeyboardHideTask implements Runnable
{
	public final void run()
	{
		((InputMethodManager) softKeyboard.activity.getSystemService( Context.INPUT_METHOD_SERVICE ) ).
		hideSoftInputFromWindow( softKeyboard.input.getWindowToken(), 0 );

		softKeyboard.rootLayout.requestFocus();
		softKeyboard.text = softKeyboard.input.getText().toString();
		// A raw newline would break the JavaScript string literal, so every one is removed.
		softKeyboard.text = softKeyboard.text.replaceAll( "\n", "" );
		// Escape backslashes first so the text stays inside the JavaScript string literal
		softKeyboard.text = softKeyboard.text.replace( "\\", "\\\\" );
		// Each double quote becomes backslash-quote. For example, a"b\ becomes a\"b\\ after both
		// steps. Reversing the order would double the backslash added before the quote.
		softKeyboard.text = softKeyboard.text.replaceAll( "\"", "\\\\\"" );
		
		if ( GLLiveActivity.webView != null )
			GLLiveActivity.webView.loadUrl( "javascript:UpdateKeyboardInput(\"" + softKeyboard.text + "\", \"" + softKeyboard.fieldName + "\")" );
		
		// Removing the container lets KeyboardLayoutTask add it to rootLayout again, since a view
		// that already has a parent cannot be added twice.
		softKeyboard.rootLayout.removeView( softKeyboard.container );
	}
	
	final GLLiveActivity.SoftKeyboard softKeyboard;
	
	KeyboardHideTask( GLLiveActivity.SoftKeyboard keyb )
	{
		super();
		
		softKeyboard = keyb;
	}
}
