package com.solsatra.android.GAND.GloftZRHP.GLUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/** The installer's HTTP client: GET requests with the device's user agent; https connections get this helper's verifier and trust manager. */
public class HTTP
{
	/** The body of 'url' as text, or null when the request fails or does not answer CODE_OK. */
	public String get( String url )
	{
		try
		{
			HttpURLConnection connection = open( url );
			if ( connection == null )
				return null;
			BufferedReader reader = new BufferedReader( new InputStreamReader( connection.getInputStream(), "UTF-8" ) );
			StringBuilder body = new StringBuilder();
			String line;
			while ( (line = reader.readLine()) != null )
				body.append( line ).append( '\n' );
			reader.close();
			return body.toString();
		}
		catch ( Exception ex )
		{
			return null;
		}
	}
	
	/** Saves the body of 'url' into the file 'fileName', making its folder; false when the request or the writing fails. */
	public boolean download( String url, String fileName )
	{
		try
		{
			HttpURLConnection connection = open( url );
			if ( connection == null )
				return false;
			new File( fileName ).getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream( fileName );
			byte[] buffer = new byte[16384];
			int count;
			while ( (count = in.read( buffer )) != -1 )
				out.write( buffer, 0, count );
			out.close();
			in.close();
			return true;
		}
		catch ( Exception ex )
		{
			return false;
		}
	}
	
	/** Opens a GET request on 'url'; null unless the server answers CODE_OK. */
	private HttpURLConnection open( String url ) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
		if ( connection instanceof HttpsURLConnection )
		{
			SSLContext context = SSLContext.getInstance( "TLS" );
			context.init( null, new TrustManager[] { new TrustAllCertificates( this ) }, null );
			((HttpsURLConnection) connection).setSSLSocketFactory( context.getSocketFactory() );
			((HttpsURLConnection) connection).setHostnameVerifier( new AllowAllHostnameVerifier( this ) );
		}
		if ( Device.userAgent != null )
			connection.setRequestProperty( "User-Agent", Device.userAgent );
		if ( connection.getResponseCode() != StatusCodes.CODE_OK )
		{
			connection.disconnect();
			return null;
		}
		return connection;
	}
}
