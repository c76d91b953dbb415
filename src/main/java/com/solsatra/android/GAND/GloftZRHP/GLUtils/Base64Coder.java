package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import android.util.Base64;

/**
 * Base64 through the platform's codec.
 */
public class Base64Coder
{
	public static String encodeString( String s )
	{
		return Base64.encodeToString( s.getBytes(), Base64.NO_WRAP );
	}
}
