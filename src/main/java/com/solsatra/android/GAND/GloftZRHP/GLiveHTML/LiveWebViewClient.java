/*
 * WebView client for the live portal page. It keeps a loading spinner up during page loads, turns
 * load errors into a retry dialog, and routes special URLs and schemes to the activity instead of
 * the WebView. onPageStarted shows the spinner and onReceivedError sets hasError. onPageFinished
 * reads that flag to show the error dialog or record the page as backupUrl, then calls the
 * window.GLIVE bridge. loadingDialog, errorDialog and hasError are shared with the dialog
 * listeners, which read or clear them.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LiveWebViewClient extends WebViewClient
{
	private void dismissLoading()
	{
		// A failing dismiss is ignored and the field is cleared anyway, so showLoading can build a
		// new spinner.
		if ( loadingDialog != null )
		{
			try
			{
				loadingDialog.dismiss();
			}
			catch ( Exception ex ) { }
			loadingDialog = null;
		}
	}
	
	public final void showLoading()
	{
		// No spinner is built while one exists or while a purchase runs, so the purchase dialog is
		// not covered. If building fails the field stays null, and the next page start tries
		// again.
		if ( loadingDialog == null && !activity.purchasing )
		{
			try
			{
				loadingDialog = new ProgressDialog( activity );
				loadingDialog.setCanceledOnTouchOutside( false );
				loadingDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
				loadingDialog.setMessage( activity.getString( GLLiveActivity.loadingMessages[GLLiveActivity.language] ) );
				loadingDialog.setOnCancelListener( new LoadingCancelListener( this ) );
				loadingDialog.setOnKeyListener( new SearchKeyListener( this ) );
				loadingDialog.show();
			}
			catch ( Exception ex )
			{
				loadingDialog = null;
			}
		}
	}
	
	public final void onLoadResource( WebView view, String url )
	{
		// Resources from the two redirect hosts are intercepted. PLAY links only record a game id,
		// and all others stop the page and go to followLink.
		if ( url.startsWith( "http://gloft.co/" ) || url.startsWith( "http://ingameads.solsatra.com/redir/" ) )
		{
			if ( url.contains( "ctg=PLAY" ) )
			{
				try
				{									
					// Cuts from gameid to the next & or the end, then drops the prefix. For
					// ctg=PLAY&gameid=42&lang=en this yields 42. Without gameid, indexOf gives -1,
					// substring throws and gameId becomes empty.
					activity.gameId = url.substring( url.indexOf( "gameid" ), url.indexOf( "&", url.indexOf( "gameid" ) ) == -1 ? url.length() : url.indexOf( "&", url.indexOf( "gameid" ) ) ).replace( "gameid=", "" );
				}
				catch ( StringIndexOutOfBoundsException exc ) { activity.gameId = ""; }
			}
			else
			{
				view.stopLoading();
				activity.followLink( url );
			}
		}
		else if ( url.startsWith( "http://wapshop.solsatra.com" ) && activity.lastUrl.startsWith( "http://ingameads.solsatra.com/redir/" ) )
		{
			// This branch needs lastUrl, set at the end of the previous call, to be non-null. When
			// a shop resource follows a redirect resource, the earlier redirect URL is opened
			// instead of the shop page.
			view.stopLoading();
			activity.followLink( activity.lastUrl );
			activity.lastUrl = url;
		}
		else if ( url.startsWith( "http://dl.solsatra.com" ) )
		{
			view.stopLoading();
			activity.followLink( url );
		}
		else if ( url.startsWith( "link:" ) )
		{
			view.stopLoading();
			activity.followLink( url.replace( "link:", "" ) );
		}
		else if ( url.startsWith( "market://" ) )
		{
			view.stopLoading();
			activity.followLink( url );
		}
		else if ( url.contains( "close_but.png" ) )
		{
			// Marks that the page shows a close button. Once set, LoadingCancelListener no longer
			// exits when the spinner is cancelled.
			activity.closeButtonFound = true;
		}
		
		// Every resource updates lastUrl, so the redirect check above always sees the resource
		// loaded just before.
		activity.lastUrl = url;
	}
	
	public final void onPageFinished ( WebView view, String url )
	{							
		// While an error dialog is up nothing changes, so repeated page finishes cannot stack
		// dialogs. ErrorDialogClickListener clears errorDialog on retry.
		if ( errorDialog == null )
		{		
			if ( hasError )
			{
				// The failed page is hidden behind the dialog. Both buttons share one listener,
				// which tells them apart by the button value.
				view.setVisibility( View.INVISIBLE );
				ErrorDialogClickListener listener = new ErrorDialogClickListener( this );					
				
				try
				{
					errorDialog = new AlertDialog.Builder( activity )
					.setTitle( "Solsatra LIVE!" )
					.setPositiveButton( activity.getString( GLLiveActivity.loginOkLabels[GLLiveActivity.language] ), listener )
					.setNegativeButton( activity.getString( GLLiveActivity.loginCancelLabels[GLLiveActivity.language] ), listener )
					.setMessage( activity.getString( GLLiveActivity.loginMessages[GLLiveActivity.language] ) )
					.setOnCancelListener( new ErrorDialogCancelListener( this ) )
					.setOnKeyListener( new ErrorDialogKeyListener( this ) )
					.show();
				}
				catch ( Exception ex )
				{
					errorDialog = null;
				}
			}
			else
			{
				view.setVisibility( View.VISIBLE );
				hasError = false;
				// Only pages that finish with no reported error become backupUrl.
				activity.backupUrl = url;
			}
		}
		
		// The spinner is closed after every finished page, error or not.
		dismissLoading();
		
		// These calls pass page globals to the GLIVE bridge and run after every page finish,
		// including error pages.
		view.loadUrl( "javascript:window.GLIVE.getUserName(sUserName)" );
		view.loadUrl( "javascript:window.GLIVE.getPassword(sPassword)" );
		view.loadUrl( "javascript:window.GLIVE.getUserId(sUserId)" );
		view.loadUrl( "javascript:window.GLIVE.getQuickLogin(sQuickLogin)" );
		view.loadUrl( "javascript:window.GLIVE.getLoginPage(isOnLoginPage)" );
	}
	
	public final void onPageStarted( WebView view, String url, Bitmap favicon )
	{				
		showLoading();
	}
	
	public final void onReceivedError( WebView view, int errorCode, String description, String failingUrl )
	{			
		// Only sets the flag; the dialog appears when onPageFinished runs for the failing load.
		hasError = true;
	}

	public final void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error )
	{	
		// Any certificate error refuses the load instead of proceeding.
		handler.cancel();
	}

	public final boolean shouldOverrideUrlLoading( WebView view, String url )
	{		
		// Every branch returns true, so the WebView never navigates on its own. Even ordinary URLs
		// are loaded through view.loadUrl in the last branch.
		if ( url.startsWith( "buy:" ) )
		{	
			// The purchase spinner cannot be cancelled and is created only once. ErrorPopup later
			// dismisses it and clears the field.
			if ( activity.progressDialog == null )
			{
				try
				{
					activity.progressDialog = new ProgressDialog( activity );
					activity.progressDialog.setCanceledOnTouchOutside( false );
					activity.progressDialog.setCancelable( false );
					activity.progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
					activity.progressDialog.setMessage( activity.getString( GLLiveActivity.buyMessages[GLLiveActivity.language] ) );
					activity.progressDialog.setOnKeyListener( new BuyKeyListener( this ) );
					activity.progressDialog.show();
				}
				catch ( Exception ex )
				{
					activity.progressDialog = null;
				}
			}
			
			// purchasing keeps showLoading from opening a second spinner, and the popup listeners
			// reset it. Every buy: occurrence is removed, so buy:123 passes 123.
			activity.purchasing = true;
			GLLiveActivity.buyItem( url.replace( "buy:", "" ), 0, "" );
			return true;
		}
		else if ( url.startsWith( "vnd.youtube:" ) )
		{
			activity.playVideo( url );
			return true;
		}
		else if ( url.startsWith( "exit:" ) )
		{			
			activity.exitRequested( false );
			return true;
		}
		else if ( url.startsWith( "play:" ) )
		{
			String gameId = url.replace( "play:", "" );
			
			try
			{
				// Cuts off a query, so play:42?src=menu gives 42. With no ?, indexOf is -1,
				// substring throws and the id stays 42.
				gameId = gameId.substring( 0, gameId.indexOf( '?' ) );
			}
			catch ( Exception ex ) { }
			
			activity.playGame( gameId );
			return true;
		}
		else if ( url.startsWith( "link:" ) )
		{			
			activity.followLink( url.replace( "link:", "" ) );
			return true;
		}
		else if ( url.startsWith( "http://wapshop.solsatra.com" ) )
		{			
			activity.followLink( url );
			return true;
		}
		else if ( url.startsWith( "user:" ) )
		{
			/* Not Supported */
			return true;
		}
		else if ( url.startsWith( "game:" ) )
		{
			/* Not Supported */
			return true;
		}
		else if ( url.startsWith( "market://" ) )
		{
			activity.followLink( url );
			return true;
		}
		else if ( url.startsWith( "amzn://" ) )
		{
			activity.followLink( url );
			return true;
		}
		else if ( url.startsWith( "cstore://" ) )
		{
			activity.followLink( url );
			return true;
		}
		else if ( url.startsWith( "skt:" ) )
		{
			view.loadUrl( url );
			return true;
		}
		else
		{
			view.loadUrl( url );
			return true;
		}
	}
	
	final GLLiveActivity activity;
	/**
	 * Spinner of the current page load; null when none is showing.
	 */
	ProgressDialog loadingDialog = null;
	/**
	 * Non-null while the retry dialog is shown; ErrorDialogClickListener clears it.
	 */
	AlertDialog errorDialog = null;
	/**
	 * Set by onReceivedError, and read by onPageFinished and LoadingCancelListener.
	 */
	boolean hasError = false;
	
	LiveWebViewClient( final GLLiveActivity act )
	{
		activity = act;
	}
}
