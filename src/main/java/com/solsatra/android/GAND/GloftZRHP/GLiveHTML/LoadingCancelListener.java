/*
 * Runs when the loading spinner is cancelled, for example by the back key. It stops the page load
 * and asks the activity to exit unless a close button was seen or an error is pending.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnCancelListener
{
	public final void onCancel( DialogInterface dialog )
	{
		if ( GLLiveActivity.webView != null )
			GLLiveActivity.webView.stopLoading();
		
		// With hasError set, the retry dialog from onPageFinished takes the user's choice instead.
		if ( !client.activity.closeButtonFound && !client.hasError )
			client.activity.exitRequested( false );
	}
	
	final LiveWebViewClient client;
	
	LoadingCancelListener( LiveWebViewClient c )
	{
		super();
		
		client = c;
	}
}
