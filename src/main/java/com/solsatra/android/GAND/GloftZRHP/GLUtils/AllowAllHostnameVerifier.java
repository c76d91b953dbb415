/*
 * Hostname verifier that hands every check to the platform's default verifier, captured once at
 * class load, and returns its answer unchanged. The HTTP owner is only stored.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier
{
	/** The platform's default verifier, read once when the class loads. */
	private static final HostnameVerifier SYSTEM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
	
	final HTTP owner;
	
	AllowAllHostnameVerifier( final HTTP h )
	{
		owner = h;
	}
	
	public final boolean verify( String hostname, SSLSession session )
	{
		return SYSTEM_VERIFIER.verify( hostname, session );
	}
}
