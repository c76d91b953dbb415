/*
 * Hosts the game's portal page in a full-screen WebView and connects it to native code. onCreate
 * records this activity in static fields, builds the layout, exposes PageInterface to the page as
 * GLIVE and loads backupUrl, which it builds from the intent's gginame, createaccount and
 * language. Through GLIVE the page stores the user's name and password in the GLLive preferences,
 * which the static getters read back and setMPLogout clears. Purchases and item lists go through
 * InAppBilling, and their results reach the page through evaluateJSCallback or show as an
 * ErrorPopup. Static popup helpers show welcome and trophy banners over any activity's layout.
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftZRHP.Game;
import com.solsatra.android.GAND.GloftZRHP.IGPFreemiumActivity;
import com.solsatra.android.GAND.GloftZRHP.R;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftZRHP.iab.InAppBilling;

public class GLLiveActivity extends Activity
{
	/**
	 * popupTrophy calls one of these for each trophy: onTrophyNotifyFailed with the exception text
	 * when the popup throws, otherwise onTrophyNotifySuccess.
	 */
	public interface NotifyTrophyInterface
	{
		void onTrophyNotifyFailed( Activity a, int code, String message );
		void onTrophyNotifySuccess( Activity a, int id );
	}
	
	/** An input line over the portal for a field of the page; submit() hands its text back. */
	public class SoftKeyboard
	{
		final GLLiveActivity activity = GLLiveActivity.this;
		/**
		 * The field is copied when the keyboard is made, so a SoftKeyboard must be built after
		 * onCreate has set rootLayout.
		 */
		final RelativeLayout rootLayout = GLLiveActivity.this.rootLayout;
		final RelativeLayout container = new RelativeLayout( activity );
		final EditText input = new EditText( activity );
		final Button clearButton = new Button( activity );
		final String fieldName;
		String text;
		
		/**
		 * The constructor only builds the input line and the button inside container; nothing here
		 * adds container to the screen.
		 */
		SoftKeyboard( String field, String value )
		{
			fieldName = field;
			text = value;
			
			input.setSingleLine();
			input.setImeOptions( EditorInfo.IME_ACTION_DONE );
			input.setText( value );
			input.setOnEditorActionListener( new KeyboardSubmitListener( this, activity ) );
			// language indexes the eight-entry label tables, so it must lie in 0 to 7.
			clearButton.setText( activity.getString( okLabels[language] ) );
			clearButton.setOnClickListener( new KeyboardClickListener( this, activity ) );
			container.addView( input );
			container.addView( clearButton );
		}
		
		/**
		 * Activity.runOnUiThread runs KeyboardHideTask at once when it is called on the UI thread
		 * and posts it otherwise, so submit works from either thread.
		 */
		void submit()
		{
			activity.runOnUiThread( new KeyboardHideTask( this ) );
		}
	}
	
	/** The page's object window.GLIVE. */
	final class PageInterface
	{
		@JavascriptInterface
		public void getUserName( String name )
		{
			store( "username", name );
		}
		
		@JavascriptInterface
		public void getPassword( String password )
		{
			store( "password", password );
		}
		
		// The page hands these too; nothing on this side reads them.
		@JavascriptInterface
		public void getUserId( String id ) { }
		
		@JavascriptInterface
		public void getQuickLogin( String quickLogin ) { }
		
		@JavascriptInterface
		public void getLoginPage( String onLoginPage ) { }
		
		/**
		 * The page calls these methods off the UI thread, so the keyboard's views are created and
		 * laid out on the UI thread instead.
		 */
		@JavascriptInterface
		public void showKeyboard( final String field, final String value )
		{
			runOnUiThread( new Runnable()
			{
				public void run()
				{
					new KeyboardLayoutTask( new SoftKeyboard( field, value ) ).run();
				}
			} );
		}
		
		/**
		 * commit writes before it returns, so getUsername or getPassword read the new value right
		 * after.
		 */
		private void store( String key, String value )
		{
			getSharedPreferences( PREFERENCES, Context.MODE_PRIVATE ).edit().putString( key, value ).commit();
		}
	}
	
	/** The game's portal server. */
	public static String portalUrl = "http://live.studio.example/index.php";
	/**
	 * The preferences file that holds username and password; setMPLogout empties all of it.
	 */
	static final String PREFERENCES = "GLLive";
	
	/**
	 * The most recently created portal; buyItem and getItemList act through it, so they need
	 * onCreate to have run.
	 */
	static GLLiveActivity instance;
	static WebView webView;
	/**
	 * Taken from the intent's language extra, else Game.glLiveLanguage; it indexes every string
	 * table below.
	 */
	static int language;
	static int screenWidth;
	static int screenHeight;
	
	// One string a language index, in the order of Game.GetPhoneLanguage.
	static int[] loadingMessages = { R.string.IGP_LOADING_EN, R.string.IGP_LOADING_FR, R.string.IGP_LOADING_DE, R.string.IGP_LOADING_SP,
			R.string.IGP_LOADING_IT, R.string.IGP_LOADING_BR, R.string.IGP_LOADING_JP, R.string.IGP_LOADING_KR };
	static int[] loginOkLabels = { R.string.LIVE_RETRY_EN, R.string.LIVE_RETRY_FR, R.string.LIVE_RETRY_DE, R.string.LIVE_RETRY_SP,
			R.string.LIVE_RETRY_IT, R.string.LIVE_RETRY_BR, R.string.LIVE_RETRY_JP, R.string.LIVE_RETRY_KR };
	static int[] loginCancelLabels = { R.string.LIVE_CANCEL_EN, R.string.LIVE_CANCEL_FR, R.string.LIVE_CANCEL_DE, R.string.LIVE_CANCEL_SP,
			R.string.LIVE_CANCEL_IT, R.string.LIVE_CANCEL_BR, R.string.LIVE_CANCEL_JP, R.string.LIVE_CANCEL_KR };
	static int[] loginMessages = { R.string.LIVE_NO_CONNECTION_EN, R.string.LIVE_NO_CONNECTION_FR, R.string.LIVE_NO_CONNECTION_DE, R.string.LIVE_NO_CONNECTION_SP,
			R.string.LIVE_NO_CONNECTION_IT, R.string.LIVE_NO_CONNECTION_BR, R.string.LIVE_NO_CONNECTION_JP, R.string.LIVE_NO_CONNECTION_KR };
	static int[] buyMessages = { R.string.LIVE_BUYING_EN, R.string.LIVE_BUYING_FR, R.string.LIVE_BUYING_DE, R.string.LIVE_BUYING_SP,
			R.string.LIVE_BUYING_IT, R.string.LIVE_BUYING_BR, R.string.LIVE_BUYING_JP, R.string.LIVE_BUYING_KR };
	static int[] errorMessages = { R.string.LIVE_BUY_FAILED_EN, R.string.LIVE_BUY_FAILED_FR, R.string.LIVE_BUY_FAILED_DE, R.string.LIVE_BUY_FAILED_SP,
			R.string.LIVE_BUY_FAILED_IT, R.string.LIVE_BUY_FAILED_BR, R.string.LIVE_BUY_FAILED_JP, R.string.LIVE_BUY_FAILED_KR };
	static int[] errorMessagesAlt = { R.string.LIVE_NO_ITEMS_EN, R.string.LIVE_NO_ITEMS_FR, R.string.LIVE_NO_ITEMS_DE, R.string.LIVE_NO_ITEMS_SP,
			R.string.LIVE_NO_ITEMS_IT, R.string.LIVE_NO_ITEMS_BR, R.string.LIVE_NO_ITEMS_JP, R.string.LIVE_NO_ITEMS_KR };
	static int[] okLabels = { R.string.LIVE_OK_EN, R.string.LIVE_OK_FR, R.string.LIVE_OK_DE, R.string.LIVE_OK_SP,
			R.string.LIVE_OK_IT, R.string.LIVE_OK_BR, R.string.LIVE_OK_JP, R.string.LIVE_OK_KR };
	
	boolean purchasing = false;
	String gameId = "";
	String lastUrl = "";
	/**
	 * The portal's start address, built in onCreate and loaded again by loadLastBackup.
	 */
	String backupUrl = "";
	boolean closeButtonFound = false;
	ProgressDialog progressDialog = null;
	LiveWebViewClient client;
	RelativeLayout rootLayout;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		instance = this;
		language = getIntent().getIntExtra( "language", Game.glLiveLanguage );
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		
		rootLayout = new RelativeLayout( this );
		webView = new WebView( this );
		webView.getSettings().setJavaScriptEnabled( true );
		client = new LiveWebViewClient( this );
		webView.setWebViewClient( client );
		// JavaScript is enabled above so that the page can reach PageInterface as window.GLIVE.
		webView.addJavascriptInterface( new PageInterface(), "GLIVE" );
		rootLayout.addView( webView, new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT ) );
		setContentView( rootLayout );
		
		// With gginame abc, no createaccount extra and language 2, this gives portalUrl +
		// "?gginame=abc&createaccount=false&lang=2"; a missing gginame gives the text null.
		backupUrl = portalUrl + "?gginame=" + getIntent().getStringExtra( "gginame" )
				+ "&createaccount=" + getIntent().getBooleanExtra( "createaccount", false ) + "&lang=" + language;
		webView.loadUrl( backupUrl );
	}
	
	/** Called on the UI thread, with the buy dialog showing. */
	static void buyItem( String id, int type, String payload )
	{
		// On success the buy dialog is dismissed, purchasing is cleared and the page is told which
		// id was bought; on failure ErrorPopup 0 is shown instead.
		if ( InAppBilling.buy( id, type, payload ) )
		{
			if ( instance.progressDialog != null )
				instance.progressDialog.dismiss();
			instance.progressDialog = null;
			instance.purchasing = false;
			// For the id gems this loads javascript:evaluateJSCallback("&bought=gems") in the
			// page.
			instance.evaluateJSCallback( "&bought=" + id );
		}
		else
		{
			instance.runOnUiThread( new ErrorPopup( 0 ) );
		}
	}
	
	static void getItemList( String category )
	{
		String items = InAppBilling.getItems( category );
		
		// A null list becomes ErrorPopup 1 on the UI thread; otherwise the page gets "&items="
		// followed by the list.
		if ( items == null )
			instance.runOnUiThread( new ErrorPopup( 1 ) );
		else
			instance.evaluateJSCallback( "&items=" + items );
	}
	
	public static void setMPLogout()
	{
		// clear removes every key of GLLive, so both getters then fall back to an empty string.
		SUtils.getContext().getSharedPreferences( PREFERENCES, Context.MODE_PRIVATE ).edit().clear().commit();
	}
	
	public static void popupWelcomeUser( final Activity a, final RelativeLayout layout )
	{
		a.runOnUiThread( new Runnable()
		{
			public void run()
			{
				// When no user name is stored, the welcome text is filled with an empty string.
				popup( a, layout, a.getString( R.string.LIVE_WELCOME, getUsername( a ) ) );
			}
		} );
	}
	
	public static void popupTrophy( final Activity a, final RelativeLayout layout, final int id, final NotifyTrophyInterface listener )
	{
		a.runOnUiThread( new Runnable()
		{
			public void run()
			{
				// Only a popup that returns normally counts as success; any exception goes to the
				// listener with its text, and success is then skipped.
				try
				{
					popup( a, layout, a.getString( R.string.LIVE_TROPHY, id ) );
				}
				catch ( Exception ex )
				{
					listener.onTrophyNotifyFailed( a, id, ex.toString() );
					return;
				}
				listener.onTrophyNotifySuccess( a, id );
			}
		} );
	}
	
	/** Shows the text at the top of the layout for three seconds. */
	private static void popup( Activity a, final RelativeLayout layout, String text )
	{
		final TextView view = new TextView( a );
		view.setText( text );
		view.setTextColor( Color.WHITE );
		view.setBackgroundColor( 0xCC203060 );
		view.setPadding( 20, 10, 20, 10 );
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
		params.addRule( RelativeLayout.CENTER_HORIZONTAL );
		layout.addView( view, params );
		
		// The banner removes itself 3000 ms later on the UI thread; popups that overlap in time
		// stack at the same top spot.
		view.postDelayed( new Runnable()
		{
			public void run()
			{
				layout.removeView( view );
			}
		}, 3000 );
	}
	
	/**
	 * These getters use the context held by SUtils, so SUtils.setContext must have been called
	 * first.
	 */
	public static String getUsername()
	{
		return getUsername( SUtils.getContext() );
	}
	
	public static String getPassword()
	{
		return getPassword( SUtils.getContext() );
	}
	
	public static String getUsername( Context c )
	{
		return c.getSharedPreferences( PREFERENCES, Context.MODE_PRIVATE ).getString( "username", "" );
	}
	
	public static String getPassword( Context c )
	{
		return c.getSharedPreferences( PREFERENCES, Context.MODE_PRIVATE ).getString( "password", "" );
	}
	
	void followLink( String url )
	{
		// Android throws ActivityNotFoundException when no installed app handles the url.
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
	}
	
	void playVideo( String url )
	{
		IGPFreemiumActivity.openLink( this, url );
	}
	
	/** Every caller passes false; the portal closes either way. */
	void exitRequested( boolean b )
	{
		finish();
	}
	
	void playGame( String id )
	{
		gameId = id;
		
		// One listener serves both buttons; gameId is stored first, so it is already set when
		// either button is pressed.
		GameJumpClickListener listener = new GameJumpClickListener( this );
		
		// If building or showing the dialog throws, no dialog appears and nothing is reported.
		try
		{
			new AlertDialog.Builder( this )
			.setTitle( "Solsatra LIVE!" )
			.setMessage( getString( R.string.LIVE_JUMP ) )
			.setPositiveButton( getString( okLabels[language] ), listener )
			.setNegativeButton( getString( loginCancelLabels[language] ), listener )
			.setOnKeyListener( new ActivityKeyListener( this ) )
			.show();
		}
		catch ( Exception ex ) { }
	}
	
	void showLoading()
	{
		client.showLoading();
	}
	
	void loadLastBackup()
	{
		webView.loadUrl( backupUrl );
	}
	
	void evaluateJSCallback( String params )
	{
		webView.loadUrl( "javascript:evaluateJSCallback(\"" + params + "\")" );
	}
}
