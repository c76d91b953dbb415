package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import org.json.JSONObject;

final class GameJumpTask implements Runnable
{
	public final void run()
	{
		if ( GLLiveActivity.webView != null )
		{								
			// The id goes in as a string literal; '%' is escaped too, as the WebView percent-decodes javascript: URLs.
			GLLiveActivity.webView.loadUrl( "javascript:jumpToGame(" + JSONObject.quote( listener.activity.gameId ).replace( "%", "\\u0025" ) + ")" );
		}
	}
	
	final GameJumpClickListener listener;
	
	GameJumpTask( GameJumpClickListener l )
	{
		super();
		
		listener = l;
	}
}
