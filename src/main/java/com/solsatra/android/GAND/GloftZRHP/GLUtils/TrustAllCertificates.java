/*
 * X509 trust manager that accepts any client chain without checking it. Each server chain goes to
 * the platform's default trust manager, which is built afresh from the system CA store on every
 * call. getAcceptedIssuers returns null.
 */
package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllCertificates implements X509TrustManager
{
	final HTTP owner;
	
	TrustAllCertificates( final HTTP h )
	{
		owner = h;
	}
	
	/** Returns the platform's trust manager, which checks chains against the system CA store. */
	private static X509TrustManager systemTrustManager() throws CertificateException
	{
		try
		{
			TrustManagerFactory factory = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init( (KeyStore) null );
			for ( TrustManager manager : factory.getTrustManagers() )
			{
				if ( manager instanceof X509TrustManager )
					return (X509TrustManager) manager;
			}
		}
		catch ( GeneralSecurityException ex )
		{
			// Setup failures are rethrown as CertificateException so checkServerTrusted reports
			// them through its declared exception. Finding no X509 manager fails the check the
			// same way.
			throw new CertificateException( ex );
		}
		throw new CertificateException( "No system trust manager" );
	}
	
	public final void checkClientTrusted( X509Certificate[] chain, String authType ) { }
	
	public final void checkServerTrusted( X509Certificate[] chain, String authType ) throws CertificateException
	{
		systemTrustManager().checkServerTrusted( chain, authType );
	}
	
	public final X509Certificate[] getAcceptedIssuers() { return null; }
}
