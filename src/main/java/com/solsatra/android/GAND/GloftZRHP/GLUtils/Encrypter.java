package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a request's parameters for the "data" argument of a URL: URL-safe Base64 of their UTF-8
 * bytes, which the server reads back with any Base64 decoder.
 */
public class Encrypter
{
	public static String crypt( String s )
	{
		return Base64.encodeToString( s.getBytes( StandardCharsets.UTF_8 ), Base64.NO_WRAP | Base64.URL_SAFE );
	}
}
