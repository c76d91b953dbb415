package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The context that the game's helpers use, its named preferences and the main thread.
 */
public class SUtils
{
	private static Context context;

	public static void setContext( Context c )
	{
		context = c;
	}

	public static Context getContext()
	{
		return context;
	}

	/** An unset key gives the literal "", which Game.getSDFolder compares by reference. */
	public static String getPreferenceString( String key, String preferencesName )
	{
		return context.getSharedPreferences( preferencesName, Context.MODE_PRIVATE ).getString( key, "" );
	}

	public static boolean getPreferenceBoolean( String key, boolean defaultValue, String preferencesName )
	{
		return context.getSharedPreferences( preferencesName, Context.MODE_PRIVATE ).getBoolean( key, defaultValue );
	}

	/** Stores a Boolean as a boolean and any other value as its text. */
	public static void setPreference( String key, Object value, String preferencesName )
	{
		SharedPreferences.Editor editor = context.getSharedPreferences( preferencesName, Context.MODE_PRIVATE ).edit();
		if ( value instanceof Boolean )
			editor.putBoolean( key, (Boolean) value );
		else
			editor.putString( key, String.valueOf( value ) );
		editor.commit();
	}

	public static void runOnUiThread( Runnable r )
	{
		new Handler( Looper.getMainLooper() ).post( r );
	}
}
