package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

/**
 * The phone: its id, its network's country, and the web view's user agent, which UserAgentFetcher
 * reads on the UI thread when the Device is made.
 */
public class Device
{
	public static WebView webView;
	public static String userAgent;

	Device()
	{
		SUtils.runOnUiThread( new UserAgentFetcher() );
	}

	/** The phone's id, else the Android id; "" when neither is known, never null. */
	public static String getDeviceId()
	{
		Context context = SUtils.getContext();
		String id = null;
		try
		{
			id = telephony().getDeviceId();
		}
		catch ( Exception ex ) { }
		if ( id == null )
			id = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
		return id == null ? "" : id;
	}

	public static String getNetworkCountryIso()
	{
		return telephony().getNetworkCountryIso();
	}

	private static TelephonyManager telephony()
	{
		return (TelephonyManager) SUtils.getContext().getSystemService( Context.TELEPHONY_SERVICE );
	}
}
