package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

final class GameJumpTask implements Runnable
{
	public final void run()
	{
		if ( GLLiveActivity.webView != null )
		{								
			GLLiveActivity.webView.loadUrl( "javascript:jumpToGame(" + listener.activity.gameId + ")" );
		}
	}
	
	final GameJumpClickListener listener;
	
	GameJumpTask( GameJumpClickListener l )
	{
		super();
		
		listener = l;
	}
}
